/*
 * Shows and removes the panel at once with no animation, unlike the library, whose BasePickerView
 * slides the content up from the bottom on show and animates it out before dismissing.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Android-PickerView stand-in: the panel that the option and time pickers share. It
 * slides up from the bottom over a dimmed screen and holds the custom layout of setLayoutRes (or,
 * without one, a bar with cancel, title and confirm). The layout's WheelViews become the picker's
 * wheels in order; wheels the layout lacks are added in a row under it.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    private final FrameLayout rootView;
    private final FrameLayout contentContainer;
    private final LinearLayout wheelRow;
    private final List<WheelView> layoutWheels = new ArrayList<>();
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> dismiss());
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || !isShowing()) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        });
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        contentContainer.setBackgroundColor(options.bgColor);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        contentContainer.addView(box);
        View custom = null;
        if (options.layoutRes != 0) {
            custom = LayoutInflater.from(context).inflate(options.layoutRes, box, false);
            box.addView(custom);
            collectWheels(custom);
        } else {
            box.addView(titleBar(context));
        }
        wheelRow = new LinearLayout(context);
        box.addView(wheelRow);
        if (custom != null && options.customListener != null) options.customListener.customLayout(custom);
    }

    /** Reports the current choice to the select listener. */
    public abstract void returnData();

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        if (isShowing()) return;
        if (options.isDialog || !(options.context instanceof Activity)) {
            dialog = new Dialog(options.context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(rootView);
            dialog.setOnDismissListener(d -> detach());
            dialog.show();
        } else {
            ViewGroup content = ((Activity) options.context).findViewById(android.R.id.content);
            content.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        rootView.requestFocus();
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            Dialog showing = dialog;
            dialog = null;
            showing.dismiss();
        }
        detach();
    }

    private void detach() {
        ViewParent parent = rootView.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(rootView);
    }

    /**
     * One wheel per slot. If the layout has a wheel for every slot they pair up in order;
     * otherwise the shown slots take the layout's wheels in order and the rest get new wheels in
     * the row under the layout. Slots not shown are hidden but keep their values.
     */
    protected WheelView[] wheels(boolean[] shown) {
        Context context = options.context;
        WheelView[] wheels = new WheelView[shown.length];
        boolean bySlot = layoutWheels.size() >= shown.length;
        int next = 0;
        for (int i = 0; i < shown.length; i++) {
            if (bySlot) {
                wheels[i] = layoutWheels.get(i);
            } else if (shown[i] && next < layoutWheels.size()) {
                wheels[i] = layoutWheels.get(next++);
            } else {
                wheels[i] = new WheelView(context);
                if (shown[i]) wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            WheelView wheel = wheels[i];
            wheel.setVisibility(shown[i] ? View.VISIBLE : View.GONE);
            wheel.setTextSize(options.contentTextSize);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
            if (options.typeface != null) wheel.setTypeface(options.typeface);
            wheel.isCenterLabel(options.isCenterLabel);
            if (i < options.labels.length) wheel.setLabel(options.labels[i]);
        }
        for (int i = bySlot ? shown.length : next; i < layoutWheels.size(); i++) layoutWheels.get(i).setVisibility(View.GONE);
        return wheels;
    }

    private void collectWheels(View view) {
        if (view instanceof WheelView) {
            layoutWheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectWheels(group.getChildAt(i));
        }
    }

    private View titleBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        TextView cancel = barText(context, "取消", options.cancelColor, padding);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(context, options.titleText, options.titleColor, padding);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, "确定", options.submitColor, padding);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }

    private static TextView barText(Context context, String text, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
