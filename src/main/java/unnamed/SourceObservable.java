/*
 * Wraps any ObservableSource as an RxJava Observable. Each subscriber is handed straight to the
 * wrapped source's subscribe.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class SourceObservable<T> extends io.reactivex.Observable<T> {

    final ObservableSource<T> source;

    public SourceObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> t) {
        source.subscribe(t);
    }
}
