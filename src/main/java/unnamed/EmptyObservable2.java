package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyObservable2 extends io.reactivex.g<Object> {

  /**
   * The constructor is private, so this is the only instance.
   */
  public static final io.reactivex.g<Object> EMPTY = new EmptyObservable2();

  private EmptyObservable2() {
  }

  @Override
  protected void subscribeActual(Observer2<? super Object> observer) {
    // The subscriber gets only onSubscribe; no item, error or completion follows.
    observer.onSubscribe(EmptyDisposable.NEVER);
  }

}
