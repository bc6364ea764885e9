/*
 * Adapts mp4parser's Logger to Android logging. Every debug, error and warn message goes to the
 * "isoparser" log tag, prefixed with the tag given at construction and a colon.
 */
package unnamed;

import android.util.Log;
import com.googlecode.mp4parser.util.Logger;

public class IsoLogger extends Logger {
    String tag;

    public IsoLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void logDebug(String message) {
        // Example: tag "Box" and message "read" log "Box:read" at debug level.
        Log.d("isoparser", tag + ":" + message);
    }

    @Override
    public void logError(String message) {
        Log.e("isoparser", tag + ":" + message);
    }

    @Override
    public void logWarn(String message) {
        Log.w("isoparser", tag + ":" + message);
    }
}
