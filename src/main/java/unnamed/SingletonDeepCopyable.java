/*
 * A stateless Gson JsonElement exposed as a shared INSTANCE. Its copy, equality and hash all treat
 * every instance as the same value.
 */
package unnamed;

import com.google.gson.JsonElement;

/**
 * Singleton implementation of {@link DeepCopyable}
 */
public final class SingletonDeepCopyable extends JsonElement {

    public static final SingletonDeepCopyable INSTANCE = new SingletonDeepCopyable();

    @Deprecated
    public SingletonDeepCopyable() {
        // No-op
    }

    @Override
    public boolean equals(final Object aObj) {
        return this == aObj || aObj instanceof SingletonDeepCopyable;
    }

    @Override
    public int hashCode() {
        return SingletonDeepCopyable.class.hashCode();
    }

    @Override
    public SingletonDeepCopyable deepCopy() {
        // Returning the shared instance is enough, since there is no state to copy.
        return INSTANCE;
    }
}
