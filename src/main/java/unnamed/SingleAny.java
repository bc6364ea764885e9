/*
 * Emits true as soon as any source item passes the predicate, or false if the source completes
 * with none passing. An empty source therefore yields false. AnyObserver sits between the source
 * and the SingleObserver, and its done flag lets only one terminal signal reach downstream.
 * fuseToObservable gives RxJava an Observable form of the same operator built on ObservableAny.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.ObservableAny;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.plugins.RxJavaPlugins;

public final class SingleAny<T> extends Single<Boolean> implements FuseToObservable<Boolean> {

    final ObservableSource<T> source;
    final Predicate<? super T> predicate;

    public SingleAny(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableAny<T>(source, predicate));
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> observer) {
        source.subscribe(new AnyObserver<T>(observer, predicate));
    }

    /**
     * Acts as both the source's Observer and the Disposable handed downstream. Disposing it
     * therefore disposes the upstream subscription.
     */
    static final class AnyObserver<T> implements Observer<T>, Disposable {

        final SingleObserver<? super Boolean> downstream;

        final Predicate<? super T> predicate;

        Disposable upstream;

        /**
         * Set on the first terminal outcome. After that, onNext calls are ignored and late errors
         * go to RxJavaPlugins.onError instead of downstream.
         */
        boolean done;

        AnyObserver(SingleObserver<? super Boolean> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                // Reached only when no item matched. Example: items 1, 3, 5 with an "is even"
                // predicate end here with false.
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }

            done = true;
            downstream.onError(e);
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }

            boolean b;
            try {
                // A throwing predicate first disposes the upstream so no further items arrive,
                // then reports through onError, which sets done.
                b = predicate.test(value);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            // Example: items 1, 4, 7 with an "is even" predicate give success(true) on 4. The
            // upstream is disposed before 7 is tested.
            if (b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(true);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable and rejects any later one.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
