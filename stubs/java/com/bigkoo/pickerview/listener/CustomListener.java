package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's CustomListener: handed the custom layout of setLayoutRes once
 * it is inflated, to wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
