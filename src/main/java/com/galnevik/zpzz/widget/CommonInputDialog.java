/*
 * Builds a dialog with a title, one text field and confirm/cancel buttons. The theme constructor
 * inflates the layout and wires the buttons. The others delegate to it, fill the texts, and
 * optionally restrict input either to ID-card characters with live validation or to a length cap
 * and digits. Callers read the entered value through getEtContent from their confirm listener,
 * which runs before the dialog is dismissed.
 */
package com.galnevik.zpzz.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galnevik.zpzz.R;

import unnamed.ToastUtil;
import unnamed.IdCardUtils;
import unnamed.ResourceUtils;
import unnamed.ScreenUtils;

/**
 * 输入对话框
 */
public class CommonInputDialog extends Dialog implements View.OnClickListener {

    private TextView btnCancel, btnConfirm, tvTitle;
    private EditText etContent;
    private View.OnClickListener onCancel, onConfirm;


    @Override
    public void show() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 300/375 of the screen width, e.g. 864 pixels on a 1080-pixel screen.
        params.width = ScreenUtils.getScreenWidth() * 300 / 375;
        getWindow().setAttributes(params);
        super.show();
    }

    /**
     * The constructors set only the confirm listener; a cancel listener has to be attached with
     * setOnCancel.
     */
    public CommonInputDialog(Context context, String title, String content, View.OnClickListener onConfirm) {
        this(context, R.style.dialog);
        tvTitle.setText(title);
        etContent.setText(content);
        btnConfirm.setText(ResourceUtils.getString(R.string.confirm));
        btnCancel.setText(ResourceUtils.getString(R.string.cancel));
        this.onConfirm = onConfirm;
    }

    /**
     * The key listener, length filter and watcher are applied after the initial text, so that text
     * is neither filtered nor validated; later typing allows digits and x or X, up to 18
     * characters.
     */
    public CommonInputDialog(Context context, boolean isIDCard, String title, String content, View.OnClickListener onConfirm) {
        this(context, R.style.dialog);
        tvTitle.setText(title);
        etContent.setText(content);
        btnConfirm.setText(ResourceUtils.getString(R.string.confirm));
        btnCancel.setText(ResourceUtils.getString(R.string.cancel));
        this.onConfirm = onConfirm;
        etContent.setKeyListener(DigitsKeyListener.getInstance("0123456789xX"));
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validation runs only at exactly 18 characters and only warns with a toast; the
                // text is kept and confirm still proceeds.
                if (etContent.getText().length() == 18) {
                    if (!IdCardUtils.validate_effective(etContent.getText().toString()))
                        ToastUtil.showLong("身份证号码无效");
                }
            }
        });
    }

    /**
     * The length filter is set before the text, so the initial content is also cut to MaxNum; a
     * true PointNum allows only the digits 0 to 9, so no decimal point can be typed.
     */
    public CommonInputDialog(Context context, int MaxNum, boolean PointNum, String title, String content, View.OnClickListener onConfirm) {
        this(context, R.style.dialog);
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MaxNum)});
        if (PointNum)
            etContent.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        tvTitle.setText(title);
        etContent.setText(content);
        btnConfirm.setText(ResourceUtils.getString(R.string.confirm));
        btnCancel.setText(ResourceUtils.getString(R.string.cancel));
        this.onConfirm = onConfirm;
    }

    public CommonInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        LayoutInflater factory = getLayoutInflater();
        View rootView = factory.inflate(R.layout.layout_common_input_dialog, null);
        tvTitle = rootView.findViewById(R.id.tv_title);
        etContent = rootView.findViewById(R.id.et_content);
        btnConfirm = rootView.findViewById(R.id.btn_confirm);
        btnCancel = rootView.findViewById(R.id.btn_cancel);

        // Touching outside closes the dialog in every constructor.
        setCanceledOnTouchOutside(true);

        setContentView(rootView);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * Returns the field text with surrounding whitespace trimmed.
     */
    public String getEtContent() {
        return etContent.getText().toString().trim();
    }

    public void setContent(String content) {
        etContent.setText(content);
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
        // Listeners run before dismiss, so they can still read the field; confirm with no listener
        // leaves the dialog open.
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (onCancel != null) {
                    onCancel.onClick(v);
                    dismiss();
                } else {
                    dismiss();
                }
                break;
            case R.id.btn_confirm:
                if (onConfirm != null) {
                    onConfirm.onClick(v);
                    dismiss();
                }
                break;
        }
    }
}
