package com.danikula.videocache;

import okio.ByteString;

/**
 * Stand-in for AndroidVideoCache's ProxyCacheUtils: the MD5 helper used to name cache files.
 */
public class ProxyCacheUtils {

    /** Lower-case hex MD5 of the string's UTF-8 bytes. */
    public static String computeMD5(String string) {
        return ByteString.encodeUtf8(string).md5().hex();
    }
}
