/*
 * Builds a centred confirmation dialog with a title or a header image, a message and one or two
 * buttons. The theme constructor inflates the layout and wires both buttons to onClick. The other
 * three delegate to it, then fill the texts, choose title or image, store the callbacks and set
 * how the dialog may be cancelled. show() sizes the window to a fixed share of the screen width
 * each time it is shown.
 */
package com.galnevik.zpzz.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnevik.zpzz.R;

import unnamed.ScreenUtils;

/**
 * 通用对话框
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Views come from whichever layout was inflated; the one-button layout must still contain a
     * cancel view, since every constructor wires and hides it by id.
     */
    private TextView btnCancel, btnConfirm, tvTitle, tvContent;
    private ImageView ivHead;
    private View.OnClickListener onCancel, onConfirm;

    public CommonDialog(Context context, boolean isTwoButton, String title, String content, String confirm, String cancel,
                        View.OnClickListener onConfirm, View.OnClickListener onCancel) {
        // Touching outside closes only the two-button form; a one-button dialog must be answered
        // with its button or the back key.
        this(context, R.style.dialog, isTwoButton);
        tvTitle.setVisibility(View.VISIBLE);
        ivHead.setVisibility(View.GONE);
        tvTitle.setText(title);
        tvContent.setText(content);
        btnConfirm.setText(confirm);
        btnCancel.setText(cancel);

        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        btnCancel.setVisibility(isTwoButton ? View.VISIBLE : View.GONE);
        setCanceledOnTouchOutside(isTwoButton);
    }

    /**
     * Unlike the first constructor, this one sets overall cancelability, back key included, from
     * isCancelable and leaves the outside-touch setting unchanged.
     */
    public CommonDialog(Context context, boolean isTwoButton, boolean
            isCancelable, String title, String content, String confirm, String cancel,
                        View.OnClickListener onConfirm, View.OnClickListener onCancel) {
        this(context, R.style.dialog, isTwoButton);
        tvTitle.setVisibility(View.VISIBLE);
        ivHead.setVisibility(View.GONE);
        tvTitle.setText(title);
        tvContent.setText(content);
        btnConfirm.setText(confirm);
        btnCancel.setText(cancel);

        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        btnCancel.setVisibility(isTwoButton ? View.VISIBLE : View.GONE);
        setCancelable(isCancelable);
    }

    /**
     * Replaces the title with a drawable set as the header image's background.
     */
    public CommonDialog(Context context, boolean isTwoButton, int resHead, String content, String confirm, String cancel,
            View.OnClickListener onConfirm, View.OnClickListener onCancel) {
        this(context, R.style.dialog, isTwoButton);
        tvTitle.setVisibility(View.GONE);
        tvContent.setText(content);
        btnConfirm.setText(confirm);
        btnCancel.setText(cancel);
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        ivHead.setVisibility(View.VISIBLE);
        ivHead.setBackgroundResource(resHead);
        btnCancel.setVisibility(isTwoButton ? View.VISIBLE : View.GONE);
        setCanceledOnTouchOutside(isTwoButton);
    }

    public CommonDialog(Context context, int themeResId, boolean isTwoButton) {
        super(context, themeResId);
        LayoutInflater factory = getLayoutInflater();
        View view = factory.inflate(isTwoButton ? R.layout.layout_common_two_button_dialog : R.layout.layout_common_one_button_dialog, null);
        ivHead = view.findViewById(R.id.iv_head);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnCancel = view.findViewById(R.id.btn_cancel);

        setContentView(view);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setConfirmText(String confirm) {
        btnConfirm.setText(confirm);
    }

    public void setCancelText(String cancel) {
        btnCancel.setText(cancel);
    }

    public void setOnCancel(View.OnClickListener onCancel) {
        this.onCancel = onCancel;
    }

    public void setOnConfirm(View.OnClickListener onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss before calling their listener, so the listener runs after the
        // dialog has closed; cancel closes even without a listener, while confirm with no listener
        // leaves the dialog open.
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (onCancel != null) {
                    dismiss();
                    onCancel.onClick(v);
                } else {
                    dismiss();
                }
                break;
            case R.id.btn_confirm:
                if (onConfirm != null) {
                    dismiss();
                    onConfirm.onClick(v);
                }
                break;
        }
    }

    @Override
    public void show() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 270/375 of the screen width, so a 1080-pixel screen gives 1080*270/375 = 777
        // after integer division.
        params.width = ScreenUtils.getScreenWidth() * 270 / 375;
        getWindow().setAttributes(params);
        super.show();
    }
}
