package unnamed;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;

/**
 * Input filters added to an EditText's existing ones.
 */
public class EditTextFilters {

    public static void setMaxLength(EditText editText, int maxLength) {
        add(editText, new InputFilter.LengthFilter(maxLength));
    }

    /** Drops Chinese characters from what is typed or pasted. */
    public static void diableChinese(EditText editText) {
        add(editText, (source, start, end, dest, dstart, dend) ->
                source.subSequence(start, end).toString().replaceAll("[\\u4e00-\\u9fa5]", ""));
    }

    private static void add(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
