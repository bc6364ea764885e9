/*
 * Callback through which an implementer is handed a Notification.
 */
package unnamed;

import android.app.Notification;

/**
 * 通知栏监听
 **/

public interface NotificationListener {

    void onNotification(Notification notification);
}
