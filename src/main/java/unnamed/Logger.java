/*
 * Wraps android.util.Log: d logs at debug level with the caller's tag, and e logs at error level
 * with the fixed tag CXCP.
 */
package unnamed;

import android.util.Log;

/**
 * Logs debug messages and failed checks; an instance stands for a listener kind that does nothing
 * else.
 */
public final class Logger {
    public final int kind;

    public Logger(int kind) {
        this.kind = kind;
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String message) {
        Log.e("CXCP", message);
    }
}
