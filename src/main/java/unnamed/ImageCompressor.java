/*
 * Downscales an image file for upload in two steps: a power-of-two sample size while decoding,
 * then an exact scale so the longer side is at most MAX_SIDE. It then writes a JPEG into the app
 * cache. compressWithRx runs this through the RxUtils scheduler transformer and only logs
 * failures.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galnevik.zpzz.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Shrinks a photo before upload: at most 1280 px on its long side, JPEG at quality 80.
 */
public class ImageCompressor {
    private static final int MAX_SIDE = 1280;

    /** Compresses off the main thread and hands the file to the consumer on it. */
    public static void compressWithRx(String path, Consumer<File> consumer) {
        Observable.fromCallable(() -> compress(path))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(consumer, Throwable::printStackTrace);
    }

    static File compress(String path) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE * 2) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded is handed on unchanged instead of failing.
        if (bitmap == null) return new File(path);
        // Continuing the example, 1280/2000 = 0.64 brings the 2000 px side to 1280. Images already
        // within MAX_SIDE get scale 1 and are not resized.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        // The millisecond timestamp gives each output file its name in the cache directory.
        File out = new File(MyApplication.getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        }
        return out;
    }
}
