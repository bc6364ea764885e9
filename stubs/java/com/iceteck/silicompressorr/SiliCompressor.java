package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

/**
 * Stand-in for SiliCompressor (com.iceteck.silicompressorr, not on Maven Central). No served
 * package re-encodes video, so compressVideo writes the video unchanged into the given folder and
 * returns the new file's path; the size and bitrate arguments are not applied.
 */
public class SiliCompressor {
    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate)
            throws URISyntaxException, IOException {
        File dir = new File(destinationDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + destinationDir);
        String name = new File(videoFilePath).getName();
        int dot = name.lastIndexOf('.');
        File out = new File(dir, "VIDEO_" + System.currentTimeMillis() + (dot >= 0 ? name.substring(dot) : ".mp4"));
        try (InputStream in = new FileInputStream(videoFilePath); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) != -1; ) os.write(buffer, 0, n);
        }
        return out.getPath();
    }
}
