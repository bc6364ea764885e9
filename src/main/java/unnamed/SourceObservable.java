package unnamed;

/**
 * Each subscriber is handed straight to the source; nothing is shared between subscriptions.
 */
public final class SourceObservable<T> extends io.reactivex.g<T> {

    final ReactiveSource<T> source;

    public SourceObservable(ReactiveSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(ReactiveObserver<? super T> t) {
        source.subscribe(t);
    }
}
