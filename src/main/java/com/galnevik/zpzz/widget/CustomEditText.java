/*
 * An input field built from a layout that holds an EditText, a left indicator icon, a clear
 * button, a show-password toggle and a bottom border. init reads the attributes, applies the text
 * and hint colours, tints the border and icons with the normal colour, sets the input mode from an
 * integer attribute, and wires the toggle and clear button. The static helpers connect it to data
 * binding: setEditTextString pushes a value into the field, while addTextChangedListener and
 * setChangeListener report edits to a BindingCommand or an InverseBindingListener.
 * setIndicatorDrawable is the single place that picks the normal or highlight colour for the
 * border and both icons.
 */
package com.galnevik.zpzz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.core.graphics.drawable.DrawableCompat;

import com.galnevik.zpzz.R;

import unnamed.BindingCommand;
import androidx.databinding.InverseBindingListener;
import unnamed.ResourceUtils;
import unnamed.EditTextFilters;

/**
 * editText的自定义view，主要是加下划线的效果
 */

public class CustomEditText extends RelativeLayout {

    //是否为密码输入
    private boolean isPassword, isVerification;
    /**
     * Colours are read once in init; colorNormal and colorHighlight are used only by
     * setIndicatorDrawable, while colorText and colorHint are applied to the EditText immediately.
     */
    private int colorNormal, colorHighlight, colorText, colorHint;
    //EditText提示文字
    private static String hint;
    //下划线部分
    private ImageView ivDelete, ivIndicator;
    private View vBorder;
    //密码可视开关
    private ToggleButton toggleVisible;
    private EditText editText;


    /**
     * Constructed from code with null attrs, obtainStyledAttributes returns only defaults, so this
     * falls into input mode 0 with white text.
     */
    public CustomEditText(Context context) {
        super(context);
        // 调用初始化
        init(null, 0);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 调用初始化
        init(attrs, 0);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 调用初始化
        init(attrs, defStyle);
    }

    /**
     * 初始化
     *
     * @param attrs
     * @param defStyle
     */
    private void init(AttributeSet attrs, int defStyle) {
        // 视图载入
        inflate(getContext(), R.layout.include_edit_text, this);
        // The lookups depend on the inflate call above having attached include_edit_text to this
        // view.
        ivIndicator = findViewById(R.id.iv_indicator);
        ivDelete = findViewById(R.id.iv_delete);
        toggleVisible = findViewById(R.id.toggle_visible);
        editText = findViewById(R.id.et_input);
        vBorder = findViewById(R.id.v_border);
        // 载入设置的属性
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CustomEditText, defStyle, 0);
        //输入框的内容
        String text = getString(a, 6);
        //输入框提示
        hint = getString(a, 1);
        //输入框类型
        int inputType = a.getInt(4, 0);
        //普通和高亮颜色
        colorNormal = a.getColor(5, Color.WHITE);
        // When the attribute is missing, the highlight colour falls back to the green colour
        // resource.
        colorHighlight = a.getColor(0, ResourceUtils.getColor(getContext(), R.color.green));
        //内容颜色
        colorText = a.getColor(7, Color.WHITE);
        //hint颜色
        colorHint = a.getColor(2, Color.LTGRAY);
        editText.setTextColor(colorText);
        editText.setHintTextColor(colorHint);
        // 左侧图标的自定义转换
        Drawable indicatorDrawable = a.getDrawable(3);
        // The indicator drawable is given this view as its callback before it is handed to
        // ivIndicator; a missing attribute leaves the indicator with no drawable.
        if (indicatorDrawable != null) {
            indicatorDrawable.setCallback(this);
        }
        //回收TypedArray
        a.recycle();
        ivIndicator.setImageDrawable(indicatorDrawable);
        //隐藏删除按钮
        ivDelete.setVisibility(GONE);

        // Applies the unfocused look. This has to run after setImageDrawable, because
        // setImageViewTint skips views that have no drawable.
        setIndicatorDrawable(false);

        //适配输入框各种类型
        switch (inputType) {
            //输入类型 0：手机号 1：普通文本2：密码3：验证码
            case 0:
                // Mode 0, phone entry: the length is capped at 11 characters through
                // EditTextFilters.
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                EditTextFilters.setMaxLength(editText, 11);
                break;
            case 1:
                // 设置输入类型
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 2:
                // 设置输入类型
                isPassword = true;
                // Mode 2, password: the text is masked, capped at 18 characters, and Chinese input
                // is blocked by EditTextFilters.
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                EditTextFilters.setMaxLength(editText, 18);
                //屏蔽汉字输入
                EditTextFilters.diableChinese(editText);
                break;
            case 3:
                isVerification = true;
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Mode 3, verification code: digits only, and setFilters replaces the filter list
                // with a single 6-character length limit. Any other mode value skips the switch
                // and keeps the layout's input type.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
        }

        // 设置文本字体
        editText.setTypeface(Typeface.SANS_SERIF);

        //设置自带密码可视方法
        toggleVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows plain text and unchecked restores masking. The cursor is then
                // moved to the end of the existing text.
                editText.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setSelection(editText.getText().length());
            }
        });

        //设置自带清空方法
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through setText, so any text watchers added by the static helpers
                // also fire with an empty string.
                editText.setText("");
            }
        });

        // 设置初始文本
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            editText.setSelection(editText.getText().length());

        }

        // 设置输入框提示
        if (TextUtils.isEmpty(text)) {
            if (!TextUtils.isEmpty(hint)) {
                editText.setHint(hint);
            }
        }

    }

    /**
     * If the attribute is a resource reference, the ID is non-zero and is resolved through
     * Resources. A literal such as "abc" gives ID 0 and is read directly. A missing attribute
     * yields null.
     */
    private String getString(TypedArray a, int resId) {
        int textResId = a.getResourceId(resId, 0);
        return textResId == 0 ? a.getString(resId) : getResources().getString(textResId);
    }

    /**
     * 获取EditText对象
     *
     * @return
     */
    public EditText getEditText() {
        return editText;
    }

    /**
     * 获取字符串
     *
     * @return 去除首尾空格的文本
     */
    public static String getEditTextString(CustomEditText customEditText) {
        // Returns the text with leading and trailing whitespace trimmed; the argument is
        // dereferenced without a null check.
        return customEditText.editText.getText().toString().trim();
    }

    /**
     * 获取当前文本
     *
     * @return
     */
    public String getText() {
        // Unlike getEditTextString, this returns the raw text without trimming.
        return editText.getText().toString();
    }

    /**
     * 设置文本
     *
     * @param customEditText
     * @param string
     */
    public static void setEditTextString(CustomEditText customEditText, String string) {
        // The field is rewritten only when the incoming value is non-empty and differs, ignoring
        // case, from the current trimmed text. For example, current "abc " and incoming "ABC"
        // cause no update, which keeps the cursor still during binding round-trips. An empty value
        // never clears the field.
        if (customEditText != null) {
            String text = customEditText.editText.getText().toString().trim();
            if (!TextUtils.isEmpty(string)){
                if (!string.equalsIgnoreCase(text)){
                    customEditText.editText.setText(string);
                    customEditText.editText.setSelection(string.length());
                }
            }
        }
    }

    /**
     * The watcher stores the full text in onTextChanged and forwards it in afterTextChanged, so
     * each edit triggers one execute call with the whole current string.
     */
    public static void addTextChangedListener(CustomEditText customEditText, final BindingCommand<String> textChanged) {
        customEditText.editText.addTextChangedListener(new TextWatcher() {
            private String s = null;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.s = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChanged != null) {
                    textChanged.execute(this.s);
                }
            }
        });
    }


    /**
     * 设置是否可编辑
     *
     * @param editable
     */
    public void setEditEnabled(boolean editable) {
        // 设置是否可用
        editText.setEnabled(editable);
        // The clear button is shown only when the field is enabled and non-empty at the time of
        // this call; later edits do not change it.
        ivDelete.setVisibility(editable && editText.getText().length() > 0
                ? VISIBLE : GONE);
    }


    /**
     * 给图片着色
     *
     * @param view
     */
    private void setImageViewTint(ImageView view, int color) {
        // The tint is applied through a DrawableCompat wrapper; a view without a drawable is left
        // unchanged.
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            Drawable wrap = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(wrap, color);
        }
    }

    /**
     * 根据当前状态设置对应效果
     *
     * @param focused
     */
    private void setIndicatorDrawable(boolean focused) {
        // Focused selects colorHighlight and unfocused selects colorNormal; the border background
        // and both icons receive the same colour.
        int color = focused ? colorHighlight : colorNormal;
        vBorder.setBackgroundColor(color);
        setImageViewTint(ivDelete, color);
        setImageViewTint(ivIndicator, color);
    }


    /**
     * 设置输入变化监听事件
     */
    public static void setChangeListener(CustomEditText customEditText, final InverseBindingListener listener) {
        // The listener is called on every onTextChanged so the binding can read the new value
        // back; the listener must not be null.
        customEditText.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onChange();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


}
