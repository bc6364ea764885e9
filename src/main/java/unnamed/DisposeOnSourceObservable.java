/*
 * Wraps a source so that the downstream sees only how it ends. Each subscriber gets a
 * SourceObserver that drops every item and forwards the error or completion. The SourceObserver
 * hands itself to the downstream as the Disposable, so disposing it disposes the upstream and then
 * marks the field as disposed.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Relays onSubscribe, onError and onComplete from the source unchanged while hiding the
 * upstream Disposable from the downstream.
 */
public final class DisposeOnSourceObservable extends Observable {

    final ObservableSource source;

    public DisposeOnSourceObservable(ObservableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer s) {
        source.subscribe(new SourceObserver(s));
    }

    static final class SourceObserver implements Observer, Disposable {
        final Observer downstream;

        Disposable upstream;

        SourceObserver(Observer downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only the first subscription is accepted, because validate refuses d when upstream is
            // already set.
            if (io.reactivex.internal.disposables.DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        /**
         * Items are discarded, so only onError or onComplete reach the downstream.
         */
        @Override
        public void onNext(Object t) {
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
