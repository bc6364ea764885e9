/*
 * Maps a Single's value to a Boolean by applying a two-argument predicate to that value and a
 * fixed value given at construction. Each subscriber gets a PredicateObserver that passes the
 * Disposable and errors straight through. Its only success value is the predicate's result.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

public final class SingleTest<T> extends Single<Boolean> {
    final SingleSource<T> source;

    final Object value;

    final PairPredicate<Object, Object> predicate;

    public SingleTest(SingleSource<T> source, Object value, PairPredicate<Object, Object> predicate) {
        this.source = source;
        this.value = value;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> observer) {
        source.subscribe(new PredicateObserver(observer));
    }

    final class PredicateObserver implements SingleObserver<T> {

        private final SingleObserver<? super Boolean> downstream;

        PredicateObserver(SingleObserver<? super Boolean> actual) {
            this.downstream = actual;
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T t) {
            boolean test = false;
            try {
                test = predicate.test(t, value);
            } catch (Throwable e) {
                // Fatal errors are rethrown. Any other predicate failure becomes onError, and the
                // early return keeps onSuccess from also firing.
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }
            downstream.onSuccess(test);
        }
    }
}
