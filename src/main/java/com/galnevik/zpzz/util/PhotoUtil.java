package com.galnevik.zpzz.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ThrowingBiConsumer;
import unnamed.ToastUtil;

/**
 * Photos from the camera or the gallery, videos from the gallery, and views drawn to bitmaps.
 * Request code 100 goes through the crop step, which answers with request code 69; 101 comes back
 * uncropped; a video comes back with 103. Each result is copied to a file in the cache, whose path
 * the callback gets with the decoded bitmap (null for a video).
 */
public class PhotoUtil {
    public static final int REQUEST_CROP = 69;
    public static final int REQUEST_VIDEO = 103;
    private static final int REQUEST_CROPPED_PICK = 100;
    private static final int REQUEST_PLAIN_PICK = 101;
    private static final String EXTRA_PATH = "path", EXTRA_TYPE = "type";
    private static Uri cameraUri;

    /** Asks whether to take a photo or choose one; the answer comes back with requestCode. */
    public static void Photo(Activity activity, int requestCode) {
        new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
            if (which == 0) {
                cameraUri = null;
                try {
                    cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                } catch (RuntimeException e) {
                    // no shared storage: the camera returns only a thumbnail
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (cameraUri != null) intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                start(activity, intent, requestCode);
            } else {
                start(activity, new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
            }
        }).show();
    }

    public static void video(Activity activity) {
        start(activity, new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), REQUEST_VIDEO);
    }

    /**
     * Call from onActivityResult with every result; other request codes are ignored. type 1 crops
     * square (avatars), type 2 to 3:2 (experience pictures).
     */
    public static void onActivityResult(int type, Activity activity, int requestCode, int resultCode, Intent data,
                                        ThrowingBiConsumer<String, Bitmap> callback) {
        if (resultCode != Activity.RESULT_OK) return;
        try {
            if (requestCode == REQUEST_CROP) {
                String path = data.getStringExtra(EXTRA_PATH);
                callback.accept(path, decode(path));
            } else if (requestCode == REQUEST_VIDEO) {
                Uri uri = data.getData();
                String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
                callback.accept(copy(activity, uri, ext == null ? "tmp" : ext), null);
            } else if (requestCode == REQUEST_CROPPED_PICK || requestCode == REQUEST_PLAIN_PICK) {
                String path = picked(activity, data);
                if (requestCode == REQUEST_PLAIN_PICK) {
                    callback.accept(path, decode(path));
                } else {
                    activity.startActivityForResult(new Intent(activity, CropActivity.class)
                            .putExtra(EXTRA_PATH, path).putExtra(EXTRA_TYPE, type), REQUEST_CROP);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort("图片读取失败");
        }
    }

    /** Stores the view as drawn in the system gallery, with a fixed title and description, and tells whether that worked. */
    public static void saveToGallery(Context context, View view) {
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), getCacheBitmapFromView(view), "title", "description");
        ToastUtil.showShort(url != null ? "保存成功" : "保存失败");
    }

    public static Bitmap getCacheBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A view that has not been laid out yet (just made visible) is laid out at the screen's size first. */
    public static Bitmap getBitmap(Activity activity, View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            view.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return getCacheBitmapFromView(view);
    }

    public static Bitmap getBitmap2(FragmentActivity activity, View view) {
        return getCacheBitmapFromView(view);
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort("没有可用的应用");
        }
    }

    /** The gallery's uri, the camera's file, or the camera's thumbnail when it had no file. */
    private static String picked(Context context, Intent data) throws Exception {
        Uri uri = data != null && data.getData() != null ? data.getData() : cameraUri;
        Object thumbnail = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        if (uri == null && thumbnail instanceof Bitmap) return save(context, (Bitmap) thumbnail);
        return copy(context, uri, "jpg");
    }

    private static File newFile(Context context, String ext) {
        return new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + "." + ext);
    }

    private static String copy(Context context, Uri uri, String ext) throws Exception {
        File file = newFile(context, ext);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file.getPath();
    }

    private static String save(Context context, Bitmap bitmap) throws Exception {
        File file = newFile(context, "jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Decoded at most about 2048 px on its long side. */
    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The crop step: cuts the centre of the picked image to the type's aspect ratio and answers
     * with the new file's path. It shows nothing.
     */
    public static class CropActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            try {
                Bitmap source = decode(getIntent().getStringExtra(EXTRA_PATH));
                float ratio = getIntent().getIntExtra(EXTRA_TYPE, 1) == 2 ? 1.5f : 1f;
                int w = source.getWidth(), h = source.getHeight();
                int cw = Math.min(w, Math.round(h * ratio)), ch = Math.min(h, Math.round(cw / ratio));
                Bitmap cropped = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, save(this, cropped)));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showShort("图片读取失败");
            }
            finish();
        }
    }
}
