/*
 * Tests two values together and may throw any checked exception.
 */
package unnamed;

public interface PairPredicate<T1, T2> {
    boolean test(T1 t1, T2 t2) throws Exception;
}
