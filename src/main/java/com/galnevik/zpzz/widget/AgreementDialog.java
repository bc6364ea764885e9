/*
 * Shows a consent dialog that can only be closed with its buttons. Its text holds two tappable
 * spans that open WebViewActivity with the agreement or the privacy URL. Confirm and cancel
 * dismiss the dialog first and then pass the click to the supplied callbacks. On show, the width
 * is set to 270/375 of the screen width.
 */
package com.galnevik.zpzz.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.main.view.WebViewActivity;

import unnamed.ScreenUtils;

public class AgreementDialog extends Dialog implements View.OnClickListener {

    private TextView btnConfirm;
    private TextView btnCancel;
    private TextView tvContent;

    private View.OnClickListener onConfirm;
    private View.OnClickListener onCancel;

    private String agreement;
    private String privacy;

    /**
     * Inflates the layout and routes both buttons to onClick; the callbacks and URLs stay null
     * unless the other constructor or setUrl fills them.
     */
    public AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = getLayoutInflater().inflate(R.layout.dialog_agreement, null);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnCancel = view.findViewById(R.id.btn_cancel);
        tvContent = view.findViewById(R.id.tv_content);
        setContentView(view);

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * setCancelable(false) blocks back and outside taps, so only the buttons close the dialog.
     */
    public AgreementDialog(Context context, String agreement, String privacy, View.OnClickListener onConfirm, View.OnClickListener onCancel) {
        this(context, R.style.agreement_dialog_style);
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.agreement = agreement;
        this.privacy = privacy;
        setCancelable(false);
        initView();
    }

    private void initView() {
        String content = "欢迎你使用本APP，使用前请务必认真阅读《用户协议》和《隐私政策》的条款，同意并接受后开始使用我们的服务";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        TextViewSpan1 textSpan1 = new TextViewSpan1();
        // In this text "《" sits at indices 20 and 27 and "》" at 25 and 32; searching from 21 and
        // 26 finds 27 and 32, so the second span covers 27 to 32, i.e. "《隐私政策" without the closing
        // bracket.
        int start = content.indexOf("《", 21);
        int end = content.indexOf("》", 26);
        if (start != -1 && end != -1) {
            // The first span uses fixed offsets 20 to 25, i.e. "《用户协议", so these numbers must
            // change if the content string changes; if either search fails, no text or links are
            // set and the layout text stays.
            spannableString.setSpan(textSpan1, 20, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextViewSpan2(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString);
            // LinkMovementMethod is what makes the ClickableSpans respond to taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Cancel always dismisses, with or without a callback; the callback runs after the
        // dismiss.
        if (viewId == R.id.btn_cancel) {
            if (onCancel != null) {
                dismiss();
                onCancel.onClick(v);
            } else {
                dismiss();
            }

        } else if (viewId == R.id.btn_confirm) {
            // With no onConfirm set, tapping confirm does nothing and the dialog stays open.
            if (onConfirm != null) {
                dismiss();
                onConfirm.onClick(v);
            }
        }

    }

    /**
     * The spans read these fields at tap time, so URLs changed here take effect on the next tap.
     */
    public void setUrl(String agreement, String privacy) {
        this.agreement = agreement;
        this.privacy = privacy;
    }

    @Override
    public void show() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision, e.g. 1080 * 270 / 375 = 777.
        attributes.width = ScreenUtils.getScreenWidth() * 270 / 375;
        getWindow().setAttributes(attributes);
        super.show();
    }

    /**
     * Opens the agreement URL titled "用户协议"; drawn in colorPrimary with no underline.
     */
    private class TextViewSpan1 extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("webUrl", agreement);
            intent.putExtra("toolbarTitle", "用户协议");
            getContext().startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getContext().getResources().getColor(R.color.colorPrimary));
            ds.setUnderlineText(false);
        }
    };

    /**
     * Same as TextViewSpan1 but opens the privacy URL titled "隐私政策".
     */
    private class TextViewSpan2 extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("webUrl", privacy);
            intent.putExtra("toolbarTitle", "隐私政策");
            getContext().startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getContext().getResources().getColor(R.color.colorPrimary));
            ds.setUnderlineText(false);
        }
    };
}
