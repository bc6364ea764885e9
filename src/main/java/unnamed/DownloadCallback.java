/*
 * Callbacks a download reports through: start, the finished File, or the failure.
 */
package unnamed;

import java.io.File;

public interface DownloadCallback {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable throwable);
}
