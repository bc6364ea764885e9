/*
 * Exposes an observable source as a Single that counts the source's items and emits the total when
 * the source completes, or passes on the source's error. A single CountObserver receives the
 * source's events and is also the Disposable handed to the downstream, so disposing the Single
 * disposes the upstream subscription. When a chain asks for the Observable form, the same source
 * is handed to RxJava's ObservableCount.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Counts the number of items emitted by the source Observable and emits
 * this count as a long through a Single.
 *
 * @param <T> the source value type
 */
public final class CountSingle<T> extends Single<Long> implements FuseToObservable<Long> {

    final ObservableSource<T> source;

    public CountSingle(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public Observable<Long> fuseToObservable() {
        // Going through RxJavaPlugins.onAssembly lets any registered assembly hooks see the fused
        // operator.
        return RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.ObservableCount<>(source));
    }

    @Override
    public void subscribeActual(SingleObserver<? super Long> observer) {
        source.subscribe(new CountObserver(observer));
    }

    static final class CountObserver implements Observer<Object>, Disposable {
        final SingleObserver<? super Long> downstream;

        Disposable upstream;

        long count;

        CountObserver(SingleObserver<? super Long> actual) {
            this.downstream = actual;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second onSubscribe while an upstream is already held, so
            // downstream.onSubscribe runs only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            // A source that completes without items leaves count at zero, so the Single emits 0.
            count++;
        }

        @Override
        public void onError(Throwable t) {
            // Setting DISPOSED before signalling makes isDisposed report true once the Single has
            // terminated.
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(count);
        }

    }
}
