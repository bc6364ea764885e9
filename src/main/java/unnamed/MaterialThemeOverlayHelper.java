/*
 * Wraps a view's context in the theme named by its materialThemeOverlay attribute. It then
 * re-applies any android:theme or app theme set on the same view, so that theme takes precedence
 * over the overlay. When no overlay is set, or the context is already a ContextThemeWrapper built
 * with that same theme, the original context comes back unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R;
import androidx.appcompat.view.ContextThemeWrapper;

public class MaterialThemeOverlayHelper {
  private MaterialThemeOverlayHelper() {
  }

  private static final int[] THEME_ATTRS;

  static {
    THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
  }

  private static final int[] MATERIAL_OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};

  private static int obtainAndroidThemeOverlayId(@NonNull Context context, @Nullable AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
    // Indices follow THEME_ATTRS: 0 is android:theme and 1 is the app theme. The framework
    // attribute wins when both are set, and 0 means neither is set.
    int androidThemeId = a.getResourceId(0, 0);
    int appCompatThemeId = a.getResourceId(1, 0);
    a.recycle();
    return androidThemeId != 0 ? androidThemeId : appCompatThemeId;
  }

  private static int obtainMaterialThemeOverlayId(@NonNull Context context, @Nullable AttributeSet attrs
      , int defStyleAttr, int defStyleRes) {
    TypedArray a =
        context.obtainStyledAttributes(attrs, MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    int themeId = a.getResourceId(0, 0);
    a.recycle();
    return themeId;
  }

  @Nullable
  public static Context wrap(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    int materialThemeOverlayId =
        obtainMaterialThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
    // Only the androidx ContextThemeWrapper is recognised, so wrapping again with the same overlay
    // is skipped rather than stacked.
    boolean wrapped = context instanceof ContextThemeWrapper
        && ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlayId;
    if (materialThemeOverlayId == 0 || wrapped) {
      // No overlay theme, or already wrapped with the same one: return context as is.
      return context;
    }
    Context wrappedContext = new ContextThemeWrapper(context, materialThemeOverlayId);

    int androidThemeId = obtainAndroidThemeOverlayId(context, attrs);
    if (androidThemeId != 0) {
      // Passing force as true lets the view's own theme override values the overlay set.
      wrappedContext.getTheme().applyStyle(androidThemeId, true);
    }
    return wrappedContext;
  }
}
