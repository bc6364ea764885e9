package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Calendar;

import unnamed.OnTimeSelectListener;

/**
 * Stand-in for Android-PickerView's PickerOptions: what the builders collect for a picker view.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;

    public String titleText = "";
    public int titleColor = Color.BLACK, titleBgColor = 0xFFF5F5F5, submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF;
    public int bgColor = Color.WHITE, textColorCenter = 0xFF2A2A2A, textColorOut = 0xFFA8A8A8, dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 2f;
    public int contentTextSize = 18;
    public Typeface typeface;
    public boolean isCenterLabel, isDialog, isRestoreItem;
    /** Unit after each wheel's items: three for option wheels, six for year to second. */
    public String[] labels = new String[6];

    public int option1, option2, option3;

    /** Year, month, day, hour, minute, second: which wheels the time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate, endDate, date;
}
