/*
 * Turns an ObservableSource into a Single that succeeds with the last item the source emitted, or
 * with defaultValue when the source completes empty. It fails with NoSuchElementException when
 * there is neither. The inner observer subscribes upstream, hands itself downstream as the
 * Disposable, overwrites its stored value on each item, and settles on completion or error. More
 * than one item is not an error: each new item replaces the one before it.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class SingleElementOrDefault<T> extends Single<T> {

    final ObservableSource<T> source;

    final T defaultValue;

    public SingleElementOrDefault(ObservableSource<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new ElementOrDefaultObserver<T>(observer, defaultValue));
    }

    static final class ElementOrDefaultObserver<T> implements Observer<T>, Disposable {
        final SingleObserver<? super T> downstream;

        final T defaultValue;

        Disposable upstream;

        T value;

        ElementOrDefaultObserver(SingleObserver<? super T> actual, T defaultValue) {
            this.downstream = actual;
            this.defaultValue = defaultValue;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == DisposableHelper.DISPOSED;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe by disposing the new Disposable and reporting
            // it, keeping the first.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            value = t;
        }

        @Override
        public void onError(Throwable t) {
            // Marks the upstream as finished so isDisposed turns true, and drops the stored item
            // before forwarding the error.
            upstream = DisposableHelper.DISPOSED;
            value = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            T v = value;
            // RxJava items are never null, so null here means none arrived. Example: items 1 and 2
            // followed by completion give onSuccess(2), and no items with a default of 0 give
            // onSuccess(0).
            if (v != null) {
                value = null;
                downstream.onSuccess(v);
            } else {
                v = defaultValue;
                if (v != null) {
                    downstream.onSuccess(v);
                } else {
                    downstream.onError(new NoSuchElementException());
                }
            }
        }
    }
}
