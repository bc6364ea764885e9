/*
 * Observable base that carries a key fixed at construction and returned by getKey.
 */
package unnamed;

/**
 * 分组数据类
 */
public abstract class KeyedObservable<K, T> extends io.reactivex.Observable<T> {

    final K key;

    protected KeyedObservable(K key) {
        this.key = key;
    }

    public K getKey() {
        return key;
    }
}
