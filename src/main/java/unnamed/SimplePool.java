/*
 * Keeps up to a fixed number of released objects in a stack for reuse: acquire pops the most
 * recently released one or returns null when empty, and release pushes unless the pool is full.
 */
package unnamed;

import androidx.core.util.Pools;

public class SimplePool<T> implements Pools.Pool<T> {

    private final Object[] items;

    private int size;

    public SimplePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[maxPoolSize];
    }

    @Override
    public T acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            T instance = (T) items[lastPooledIndex];
            // Clearing the slot keeps the pool from holding a reference to an object it has handed
            // out.
            items[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }

    @Override
    public boolean release(T instance) {
        // The check compares references by identity and scans every pooled item each time.
        if (isInPool(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        if (size < items.length) {
            items[size] = instance;
            size++;
            return true;
        }
        return false;
    }

    private boolean isInPool(T instance) {
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                return true;
            }
        }
        return false;
    }
}
