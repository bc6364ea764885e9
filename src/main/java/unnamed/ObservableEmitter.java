/*
 * Emitter given to an Observable source. Besides onNext, onError and onComplete, it can attach a
 * Disposable or a Cancellable, report disposal, return a serialized emitter, and attempt an error
 * through tryOnError, which returns a boolean.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.reactivex.Emitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface ObservableEmitter<T> extends Emitter<T> {
    void setDisposable(@Nullable Disposable d);

    void setCancellable(@Nullable Cancellable c);

    boolean isDisposed();

    @NonNull
    ObservableEmitter<T> serialize();

    @Override
    void onNext(@NonNull T value);

    @Override
    void onError(@NonNull Throwable error);

    @Override
    void onComplete();

    boolean tryOnError(@NonNull Throwable error);
}
