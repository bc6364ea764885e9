package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's OnTimeSelectListener: the chosen date, told by
 * TimePickerView.returnData.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
