/*
 * A shared, stateless Observable. On subscription it hands the observer a no-op disposable and
 * then sends nothing: no item, no completion and no error.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Observer;

public final class EmptyObservable2 extends io.reactivex.Observable<Object> {

  public static final io.reactivex.Observable<Object> EMPTY = new EmptyObservable2();

  private EmptyObservable2() {
  }

  @Override
  protected void subscribeActual(Observer<? super Object> observer) {
    observer.onSubscribe(EmptyDisposable.NEVER);
  }

}
