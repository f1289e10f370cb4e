/*
 * Looks up the context's notification service once, in the constructor, and keeps it for later
 * use.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The notification manager of a context.
 */
public final class ContextHolder {
    public final NotificationManager service;

    public ContextHolder(Context context) {
        this.service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
