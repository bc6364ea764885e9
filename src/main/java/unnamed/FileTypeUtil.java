/*
 * Checks whether a path names a video by asking Android's MimeTypeMap about its extension.
 */
package unnamed;

import android.webkit.MimeTypeMap;

/**
 * File type by file-name extension.
 */
public class FileTypeUtil {

    public static boolean isVideoFileType(String path) {
        if (path == null || path.lastIndexOf('.') < 0) return false;
        // Example: "clip.MP4" gives "mp4", which maps to a type starting with video/, so the
        // result is true; an extension the map does not know gives null, and so false.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(path.lastIndexOf('.') + 1).toLowerCase());
        return type != null && type.startsWith("video/");
    }
}
