/*
 * Turns request failures into user feedback. handleHttpException builds an RxJava error consumer
 * that logs the throwable, dismisses the shared loading dialog and, if asked, toasts a short
 * message chosen by message(). ResponseThrowable wraps a cause with that same message.
 */
package unnamed;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.functions.Consumer;
import retrofit2.HttpException;

/**
 * The error half of every request: closes the loading dialog and tells the user what failed.
 */
public class HttpExceptionHandler {

    public static Consumer<Throwable> handleHttpException(boolean showToast) {
        return e -> {
            e.printStackTrace();
            DialogManager.getInstance().dismiss();
            if (showToast) {
                ToastUtil.showShort(message(e));
            }
        };
    }

    /**
     * Order matters: SocketTimeoutException is an IOException, so it must be tested before the
     * IOException branch. For example, a retrofit HttpException with code 404 yields the
     * network-error text followed by (404).
     */
    static String message(Throwable e) {
        if (e instanceof ResponseThrowable) {
            return e.getMessage();
        } else if (e instanceof HttpException) {
            return "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return "解析错误";
        } else if (e instanceof SocketTimeoutException) {
            return "连接超时";
        } else if (e instanceof IOException) {
            return "网络连接失败";
        }
        return "未知错误";
    }

    /** A failure carrying the message the user sees. */
    public static class ResponseThrowable extends Exception {
        ResponseThrowable(Throwable cause) {
            // The text comes from the cause's type, so wrapping a SocketTimeoutException gives the
            // timeout text.
            super(message(cause), cause);
        }
    }
}
