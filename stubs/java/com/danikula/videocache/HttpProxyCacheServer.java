package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not on Maven
 * Central). Instead of a local HTTP proxy it keeps a file cache: getProxyUrl returns a file:// URL
 * once the media has been fetched, and until then the original URL while it fetches the media in
 * the background.
 */
public class HttpProxyCacheServer {
    private final File cacheDir;
    private final FileNameGenerator nameGenerator;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<String> fetching = new HashSet<>();

    private HttpProxyCacheServer(Builder builder) {
        cacheDir = builder.cacheDir;
        nameGenerator = builder.nameGenerator;
    }

    public String getProxyUrl(String url) {
        if (url == null || !url.startsWith("http")) return url;
        File file = new File(cacheDir, nameGenerator.generate(url));
        if (file.exists()) return Uri.fromFile(file).toString();
        synchronized (fetching) {
            if (fetching.add(url)) executor.execute(() -> fetch(url, file));
        }
        return url;
    }

    private void fetch(String url, File file) {
        File part = new File(file.getPath() + ".download");
        try {
            if (!cacheDir.isDirectory()) cacheDir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            } finally {
                connection.disconnect();
            }
            if (!part.renameTo(file)) part.delete();
        } catch (Exception e) {
            part.delete();
        } finally {
            synchronized (fetching) {
                fetching.remove(url);
            }
        }
    }

    public static final class Builder {
        private final File cacheDir;
        /**
         * The generator stays null unless fileNameGenerator is called, and getProxyUrl needs it.
         * The library's Builder defaults to an MD5-based generator and caps the cache at 512 MB,
         * but this stub sets neither.
         */
        private FileNameGenerator nameGenerator;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheDir = new File(base, "video-cache");
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            nameGenerator = generator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
