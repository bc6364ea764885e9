/*
 * Supplies an AppCompatDialog in place of the platform dialog and applies the fragment's style
 * constants through AppCompat's own window-feature request. DialogFragment calls onCreateDialog
 * and then setupDialog with the chosen style. Any other dialog type falls back to the default
 * handling.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AppCompatDialog;

public class CustomDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog appCompatDialog = (AppCompatDialog) dialog;
            // STYLE_NORMAL matches no case and leaves the dialog unchanged.
            switch (style) {
                case STYLE_NO_TITLE:
                case STYLE_NO_FRAME:
                    appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                    break;
                case STYLE_NO_INPUT:
                    // No-input also blocks focus and touch on the window, then hides the title
                    // like the no-title styles.
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                    break;
            }
        } else {
            super.setupDialog(dialog, style);
        }
    }
}
