package unnamed;

import android.graphics.Color;
import android.widget.TextView;

/**
 * Text colour from a "#RRGGBB" string.
 */
public class ColorBindingAdapter {

    public static void setTextColor(TextView view, String color) {
        if (color != null) view.setTextColor(Color.parseColor(color));
    }
}
