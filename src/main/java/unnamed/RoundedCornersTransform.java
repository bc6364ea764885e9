/*
 * A Glide bitmap transformation that centre-crops each image to the requested output size and then
 * rounds its corners. The radius is part of the transformation's equality and its cache key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Centre-crops the image to its view and rounds the corners by a radius in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    /**
     * This is in pixels. It is converted from dp once, with the density of the constructor's
     * context, so later calls do no conversion.
     */
    private final int radius;

    public RoundedCornersTransform(Context context, int radiusDp) {
        radius = ScreenUtils.dp2px(context, radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop runs before the rounding so that the corners are rounded on the final
        // output-size bitmap. Rounding first would let the crop cut the rounded corners away.
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key includes the radius, so images with different radii are cached as separate disk
        // entries.
        messageDigest.update(("RoundedCornersTransform" + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Equality and the hash use the same radius-based identity as the disk key. Transforms
        // with equal radii therefore share Glide's memory cache entries.
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("RoundedCornersTransform" + radius).hashCode();
    }
}
