package unnamed;

import android.util.Log;

/**
 * Logs failed checks; an instance stands for a listener kind that does nothing else.
 */
public final class Logger {
    public final int kind;

    public Logger(int kind) {
        this.kind = kind;
    }

    public static void e(String message) {
        Log.e("CXCP", message);
    }
}
