/*
 * Asks the NotificationManager whether notifications are enabled for this app and returns its
 * answer unchanged.
 */
package unnamed;

import android.app.NotificationManager;

/**
 * Notification permission check.
 */
public final class NotificationPermission {
    /** Whether the app may post notifications. */
    public static boolean isGranted(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
