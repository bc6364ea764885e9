package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.app.MyApplication;

/**
 * Image setters the bindings call, all through Glide; a placeholder of 0 means none.
 */
public class ImageBindingAdapter {

    /** The activity to load for, or the application when the activity is gone. */
    public static Context isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed() ? MyApplication.getContext() : activity;
    }

    /** A round avatar; where the binding passes no placeholder, the default avatar stands in. */
    public static void setImagecircl(ImageView view, String url, int placeholder) {
        with(Glide.with(view).load(url), placeholder != 0 ? placeholder : R.mipmap.ic_avatar_default).transform(new CircleCrop()).into(view);
    }

    /** A picked photo, round; until one is picked, what the view shows stays. */
    public static void setImagecircl(ImageView view, Bitmap bitmap, int placeholder) {
        if (bitmap == null) return;
        with(Glide.with(view).load(bitmap), placeholder).transform(new CircleCrop()).into(view);
    }

    public static void setBitmapUrl(ImageView view, Bitmap bitmap, int placeholder) {
        with(Glide.with(view).load(bitmap), placeholder).into(view);
    }

    public static void setImageUri(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void setImageUri(ImageView view, String url, int placeholder, int radiusDp) {
        with(Glide.with(view).load(url), placeholder).transform(new RoundedCornersTransform(view.getContext(), radiusDp)).into(view);
    }

    public static void setFilletedCornerUri(ImageView view, String url, int placeholder) {
        setImageUri(view, url, placeholder, 5);
    }

    /** A URL, or a base64 image with or without its "data:image/...;base64," prefix. */
    public static void setImageBase(ImageView view, String image, int placeholder) {
        Object model = image;
        if (image != null && !image.startsWith("http")) {
            try {
                model = Base64.decode(image.substring(image.indexOf(',') + 1), Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                model = null;
            }
        }
        with(Glide.with(view).load(model), placeholder).into(view);
    }

    /** Background resource, or the default when none is given. */
    public static void setMipmapBg(View view, int resId, int defaultResId) {
        int res = resId != 0 ? resId : defaultResId;
        if (res != 0) view.setBackgroundResource(res);
    }

    public static void setDrawableBg(View view, Drawable drawable, Drawable defaultDrawable) {
        Drawable d = drawable != null ? drawable : defaultDrawable;
        if (d != null) view.setBackground(d);
    }

    private static RequestBuilder<Drawable> with(RequestBuilder<Drawable> builder, int placeholder) {
        return placeholder == 0 ? builder : builder.placeholder(placeholder).error(placeholder);
    }
}
