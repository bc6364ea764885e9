/*
 * A single shared empty Observable: the private constructor makes INSTANCE the only object, and
 * call() returns null, which RxJava operators that check ScalarCallable read as an empty source.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.ScalarCallable;

// completes every subscriber at once without emitting anything
public final class EmptyObservable extends io.reactivex.Observable<Object> implements ScalarCallable<Object> {
    public static final io.reactivex.Observable<Object> INSTANCE = new EmptyObservable();

    private EmptyObservable() {}

    @Override
    public Object call() {
        return null;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }
}
