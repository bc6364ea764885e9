/*
 * Declares one callback that receives a ContentInfoCompat payload and returns a ContentInfoCompat
 * result.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;

public interface ContentReceiver2 {
    ContentInfoCompat onReceiveContent(ContentInfoCompat payload);
}
