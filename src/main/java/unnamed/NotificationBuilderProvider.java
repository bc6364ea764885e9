package unnamed;

import android.app.Notification;

/**
 * Provides a way of injecting a custom builder for creating {@code Notification} instances.
 */
public interface NotificationBuilderProvider {

    /**
     * Implementations decide whether each call returns a new builder or a shared one.
     */
    Notification.Builder getBuilder();
}
