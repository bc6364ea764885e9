package unnamed;

/**
 * A source of T values. Observers of T or any supertype of T may subscribe.
 */
public interface d40<T> {

    /**
     * Subscribes the given observer to this source.
     * @param observer the observer to subscribe
     */
    void subscribe(io.reactivex.Observer<? super T> observer);

}
