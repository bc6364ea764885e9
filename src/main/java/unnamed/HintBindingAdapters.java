package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * A hint drawn at its own text size (sp), smaller than what is typed.
 */
public class HintBindingAdapters {

    public static void setHintString(EditText editText, String hint, int textSizeSp) {
        SpannableString text = new SpannableString(hint);
        int textSizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                editText.getResources().getDisplayMetrics()));
        text.setSpan(new AbsoluteSizeSpan(textSizePx, false), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(text);
    }
}
