/*
 * Static helpers that report display sizes in pixels, convert dp to pixels and expose build
 * details. Metrics come from the context returned by MyApplication.getContext() unless a Context
 * is passed in. Navigation-bar height is the gap between two WindowManager queries: the real
 * display height and the height visible to the app. Screen height and width subtract 32dp on
 * notched devices of one brand, along the longer axis only, and the notch is probed by reflection
 * through hasNotchAtVoio.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.galnevik.zpzz.app.MyApplication;

import java.lang.reflect.Method;

/**
 * 屏幕相关信息
 */

public class ScreenUtils {
    /**
     * The private constructor keeps the class from being instantiated from outside, since it holds
     * only static methods.
     */
    private ScreenUtils() {
    }

    public static int dp2px(float dp) {
        return dp2px(MyApplication.getContext(), dp);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density
        // 2.75, 10dp gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static class BrandUtils {
        static boolean isVivo() {
            // The comparison ignores case, and a null manufacturer gives false rather than
            // throwing.
            return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
        }
    }

    /**
     * @return 手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * @return 导航栏高度
     */
    public static int getNavigationBarHeight() {
        // This is 0 when both queries agree, for example when no bar takes space; a real height of
        // 2340 and a visible height of 2210 give 130.
        return screenHeightWithNavigationBar() - screenHeightWithoutNavigationBar();
    }

    /**
     * @return 屏幕高度像素，竖屏的VIVO刘海屏减去32dp
     */
    public static int getScreenHeight() {
        int height = MyApplication.getContext().getResources().getDisplayMetrics().heightPixels;
        // Portrait is detected as width < height, and the strip is removed only when the brand
        // check and the notch probe also pass.
        if ((MyApplication.getContext().getResources()
                .getDisplayMetrics().widthPixels < MyApplication.getContext().getResources().getDisplayMetrics().heightPixels)
                && BrandUtils.isVivo() && hasNotchAtVoio(MyApplication.getContext())) {
            // The compound assignment converts 32dp to pixels and truncates the float result back
            // to int, so at density 3 a height of 2340 becomes 2244.
            height -= 32 * MyApplication.getContext().getResources().getDisplayMetrics().density;
        }
        return height;
    }

    /**
     * @return 屏幕宽度像素，横屏的VIVO刘海屏减去32dp
     */
    public static int getScreenWidth() {
        int width = MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
        // This is the landscape counterpart (width > height), so a square display triggers neither
        // adjustment.
        if ((MyApplication.getContext().getResources()
                .getDisplayMetrics().widthPixels > MyApplication.getContext().getResources().getDisplayMetrics().heightPixels)
                && BrandUtils.isVivo() && hasNotchAtVoio(MyApplication.getContext())) {
            width -= 32 * MyApplication.getContext().getResources().getDisplayMetrics().density;
        }
        return width;
    }

    /**
     * @return 手机系统版本
     */
    public static int getSystemVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * @return 手机系统版本名称
     */
    public static String getSystemVersionName() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 判断VIVO机型是否刘海屏
     */
    public static boolean hasNotchAtVoio(Context context) {
        // This default is returned whenever the probe fails; each caught exception is logged under
        // the "Notch" tag.
        boolean ret = false;
        try {
            // The class is looked up by name at runtime, so on devices that lack it the
            // ClassNotFoundException branch runs and false is returned.
            Class<?> ftFeature = context.getClassLoader().loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // The method is static, so the Class object serves only as the invoke target, and the
            // boxed result is unboxed to boolean.
            ret = (boolean) get.invoke(ftFeature, 0x20);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "hasNotchAtVoio ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "hasNotchAtVoio NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "hasNotchAtVoio Exception");
        } finally {
            return ret;
        }
    }

    /**
     * @return 包含导航栏的屏幕高度
     */
    public static int screenHeightWithNavigationBar() {
        WindowManager windowManager = (WindowManager) MyApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // getRealMetrics exists only from API 17; older versions use getMetrics here too, so
        // getNavigationBarHeight then yields 0.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(realDisplayMetrics);
        } else {
            display.getMetrics(realDisplayMetrics);
        }
        return realDisplayMetrics.heightPixels;
    }

    /**
     * @return 不包含导航栏的屏幕高度
     */
    public static int screenHeightWithoutNavigationBar() {
        WindowManager windowManager = (WindowManager) MyApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // getMetrics reports the area available to the app, which leaves out system decorations
        // such as the navigation bar.
        display.getMetrics(realDisplayMetrics);
        return realDisplayMetrics.heightPixels;
    }

}
