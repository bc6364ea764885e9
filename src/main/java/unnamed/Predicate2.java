package unnamed;

import android.annotation.SuppressLint;

/**
 * Single-method interface, so it can be the target of a lambda.
 */
public interface Predicate2<T> {

    /**
     * Test the given input value and return a boolean.
     *
     * @param t the value
     * @return the boolean result
     */
    @SuppressLint("UnknownNullness")
    boolean test(T t);
}
