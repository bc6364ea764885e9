package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Token-addressed messages between screens and view models. A subscriber registers a token with an
 * action (fired by sendNoMsg) or with a value type and a consumer (fired by send with a value of
 * that type); unregister drops everything a subscriber registered.
 */
public class Messenger {

    private static final Messenger DEFAULT = new Messenger();

    private final List<Registration> registrations = new ArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber, String token, BindingAction action) {
        registrations.add(new Registration(subscriber, token, null, action, null));
    }

    public synchronized <T> void register(Object subscriber, String token, Class<T> type, BindingConsumer<T> consumer) {
        registrations.add(new Registration(subscriber, token, type, null, consumer));
    }

    public void sendNoMsg(String token) {
        for (Registration r : matching(token)) {
            if (r.action != null) {
                r.action.call();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void send(Object message, String token) {
        for (Registration r : matching(token)) {
            if (r.consumer != null && (message == null || r.type.isInstance(message))) {
                ((BindingConsumer<Object>) r.consumer).call(message);
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).subscriber == subscriber) {
                registrations.remove(i);
            }
        }
    }

    /** A copy, so a receiver may register or unregister while a message is delivered. */
    private synchronized List<Registration> matching(String token) {
        List<Registration> list = new ArrayList<>();
        for (Registration r : registrations) {
            if (r.token.equals(token)) {
                list.add(r);
            }
        }
        return list;
    }

    private static class Registration {
        final Object subscriber;
        final String token;
        final Class<?> type;
        final BindingAction action;
        final BindingConsumer<?> consumer;

        Registration(Object subscriber, String token, Class<?> type, BindingAction action, BindingConsumer<?> consumer) {
            this.subscriber = subscriber;
            this.token = token;
            this.type = type;
            this.action = action;
            this.consumer = consumer;
        }
    }
}
