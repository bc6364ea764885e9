/*
 * Callback reporting either a success payload or a failure code and message.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess(String data);
    void onFailed(String code, String message);
}
