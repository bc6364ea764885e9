/*
 * A Maybe that fails each subscriber at once with the error given at construction.
 */
package unnamed;

import io.reactivex.disposables.Disposables;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

public final class ErrorObservable<T> extends Maybe<T> {

  final Throwable error;

  public ErrorObservable(Throwable error) {
    this.error = error;
  }

  @Override
  protected void subscribeActual(MaybeObserver<? super T> observer) {
    // The subscriber gets an already-disposed disposable before onError, since onSubscribe must
    // come first and nothing remains to cancel.
    observer.onSubscribe(Disposables.disposed());
    observer.onError(error);
  }
}
