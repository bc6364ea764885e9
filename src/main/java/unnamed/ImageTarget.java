/*
 * Callbacks for an image load's start, failure and ready resource.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget<T> {

    void onLoadStarted();

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(T resource);
}
