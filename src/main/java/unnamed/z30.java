package unnamed;

import android.app.NotificationManager;

/**
 * Notification permission check.
 */
public final class z30 {
    /** Whether the app may post notifications. */
    public static boolean isGranted(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
