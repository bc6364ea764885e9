package com.bigkoo.pickerview.builder;

import android.graphics.Typeface;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;

/**
 * Part of the Android-PickerView stand-in: the setters that the options and time builders share.
 */
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    protected final PickerOptions options = new PickerOptions();

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    /** The picker shows this layout; its WheelViews, in order, become the picker's wheels. */
    public B setLayoutRes(int res, CustomListener listener) {
        options.layoutRes = res;
        options.customListener = listener;
        return self();
    }

    public B setTitleText(String text) {
        options.titleText = text;
        return self();
    }

    public B setTitleColor(int color) {
        options.titleColor = color;
        return self();
    }

    public B setTitleBgColor(int color) {
        options.titleBgColor = color;
        return self();
    }

    public B setSubmitColor(int color) {
        options.submitColor = color;
        return self();
    }

    public B setCancelColor(int color) {
        options.cancelColor = color;
        return self();
    }

    public B setBgColor(int color) {
        options.bgColor = color;
        return self();
    }

    public B setTextColorCenter(int color) {
        options.textColorCenter = color;
        return self();
    }

    public B setTextColorOut(int color) {
        options.textColorOut = color;
        return self();
    }

    public B setDividerColor(int color) {
        options.dividerColor = color;
        return self();
    }

    public B setLineSpacingMultiplier(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return self();
    }

    public B setContentTextSize(int sp) {
        options.contentTextSize = sp;
        return self();
    }

    public B setTypeface(Typeface typeface) {
        options.typeface = typeface;
        return self();
    }

    public B isCenterLabel(boolean centerLabel) {
        options.isCenterLabel = centerLabel;
        return self();
    }

    /** true: shown in a dialog window; false: laid over the activity's content. */
    public B isDialog(boolean dialog) {
        options.isDialog = dialog;
        return self();
    }
}
