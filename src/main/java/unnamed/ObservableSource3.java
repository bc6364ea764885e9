package unnamed;

/**
 * A source that hands its values to a subscribed observer.
 * @param <T> the value type
 */
public interface ObservableSource3<T> {

    /**
     * Subscribes the given observer to this source.
     * @param observer the observer
     */
    void subscribe(io.reactivex.Observer<? super T> observer);
}
