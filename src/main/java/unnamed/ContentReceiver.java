/*
 * Callback interface: takes a view and incoming ContentInfoCompat, returns ContentInfoCompat.
 */
package unnamed;

import android.view.View;
import androidx.core.view.ContentInfoCompat;

public interface ContentReceiver {
   ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload);
}
