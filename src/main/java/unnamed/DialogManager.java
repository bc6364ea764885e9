package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnevik.zpzz.widget.CommonDialog;

/**
 * The loading dialog shown while a request runs, and the confirm dialogs built on CommonDialog.
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();
    private Dialog loading;
    private Context owner;
    private TextView message;

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /** A spinner, with the title under it when there is one, that back cannot cancel; one at a time. */
    public void show(Context context, String title) {
        if (loading == null || !loading.isShowing() || owner != context) {
            dismiss();
            owner = context;
            loading = new Dialog(context);
            loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.addView(new ProgressBar(context));
            message = new TextView(context);
            message.setTextColor(Color.WHITE);
            box.addView(message);
            loading.setContentView(box);
            loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loading.setCancelable(false);
            loading.show();
        }
        message.setText(title);
        message.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    public void dismiss() {
        try {
            if (loading != null && loading.isShowing()) loading.dismiss();
        } catch (IllegalArgumentException ignored) {
            // its activity's window is already gone
        }
        loading = null;
        owner = null;
    }

    /** Title and content; confirm runs onConfirm. */
    public void showDialog(Context context, boolean isTwoButton, String title, String content, View.OnClickListener onConfirm) {
        new CommonDialog(context, isTwoButton, title, content, "确定", "取消", onConfirm, null).show();
    }

    /** A header image instead of a title, with its own confirm text. */
    public void showDialog(Context context, boolean isTwoButton, int resHead, String confirm, String content, View.OnClickListener onConfirm) {
        new CommonDialog(context, isTwoButton, resHead, content, confirm, "取消", onConfirm, null).show();
    }

    /** isCancelable decides whether back or an outside touch closes it. */
    public void showDialog(Context context, boolean isTwoButton, boolean isCancelable, String title, String content, String confirm, View.OnClickListener onConfirm) {
        new CommonDialog(context, isTwoButton, isCancelable, title, content, confirm, "取消", onConfirm, null).show();
    }
}
