package unnamed;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The transformers every request goes through: cut at the end of the screen's lifecycle, work on
 * the io threads with results on the main thread, and failures turned into readable messages.
 */
public class RxUtils {

    public static <T> LifecycleTransformer<T> bindToLifecycle(LifecycleProvider<?> lifecycle) {
        return lifecycle.bindToLifecycle();
    }

    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Raw, so it fits an Observable of any element type that callers name. */
    @SuppressWarnings("rawtypes")
    public static ObservableTransformer exceptionTransformer() {
        return (ObservableTransformer<Object, Object>) upstream -> upstream.onErrorResumeNext(
                (Throwable e) -> Observable.error(new HttpExceptionHandler.ResponseThrowable(e)));
    }
}
