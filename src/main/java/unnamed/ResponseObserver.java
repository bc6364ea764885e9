package unnamed;

import com.galnevik.mvvmhabit.http.BaseResponse;

import io.reactivex.functions.Consumer;

/**
 * The success half of every request: closes the loading dialog, then hands a successful envelope
 * to onSuccess and a failed one to onServiceError, which shows its msg unless made with false.
 */
public abstract class ResponseObserver<T> implements Consumer<BaseResponse<T>> {

    private final boolean showToast;

    public ResponseObserver() {
        this(true);
    }

    public ResponseObserver(boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    public void accept(BaseResponse<T> response) {
        DialogManager.getInstance().dismiss();
        if (response.isOk()) {
            onSuccess(response);
        } else {
            onServiceError(response);
        }
    }

    public abstract void onSuccess(BaseResponse<T> response);

    public void onServiceError(BaseResponse<T> response) {
        if (showToast) {
            ToastUtil.showShort(response.getMsg());
        }
    }
}
