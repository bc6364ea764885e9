/*
 * Reduces an observable source to one value emitted as a Single. It starts from a seed produced by
 * seedSupplier and folds each item into it with the accumulator. The folding itself is done by
 * RxJava's ObservableReduceSeedSingle. This class only obtains the seed at subscription time.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableReduceSeedSingle;

public final class ScanSeedSingle<T, R> extends Single<R> {

    final ObservableSource<T> source;

    final Callable<R> seedSupplier;

    final BiFunction<R, ? super T, R> accumulator;

    public ScanSeedSingle(ObservableSource<T> source, Callable<R> seedSupplier,
            BiFunction<R, ? super T, R> accumulator) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.accumulator = accumulator;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        R seed;

        // The supplier is called on each subscription, so every subscriber gets its own seed and a
        // mutable seed such as a list is not shared. If the supplier throws or returns null, the
        // observer gets onError and the source is never subscribed. Fatal errors are rethrown by
        // throwIfFatal instead.
        try {
            seed = ObjectHelper.requireNonNull(seedSupplier.call(), "The seedSupplier returned a null value");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            EmptyDisposable.error(ex, observer);
            return;
        }

        new ObservableReduceSeedSingle<T, R>(source, seed, accumulator).subscribe(observer);
    }
}
