package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import unnamed.ListWheelAdapter;

/**
 * Stand-in for Android-PickerView's TimePickerView (not on Maven Central): year, month, day, hour,
 * minute and second wheels (those of setType shown) within setRangDate, starting at setDate.
 * returnData tells the listener the chosen date.
 */
public class TimePickerView extends BasePickerView {
    private static final int YEAR = 0, MONTH = 1, DAY = 2;
    private final WheelView[] wheels;
    private final int[] first = new int[6];
    private final Calendar start, end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1);
        end = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        wheels = wheels(options.type);
        fill(YEAR, start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        fillMonths(date.get(Calendar.MONTH) + 1);
        fillDays(date.get(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, date.get(Calendar.MINUTE));
        fill(5, 0, 59, date.get(Calendar.SECOND));
        wheels[YEAR].setOnItemSelectedListener(index -> {
            fillMonths(value(MONTH));
            fillDays(value(DAY));
        });
        wheels[MONTH].setOnItemSelectedListener(index -> fillDays(value(DAY)));
    }

    private int value(int wheel) {
        return first[wheel] + wheels[wheel].getCurrentItem();
    }

    private void fill(int wheel, int from, int to, int value) {
        List<Integer> values = new ArrayList<>();
        for (int v = from; v <= to; v++) values.add(v);
        first[wheel] = from;
        wheels[wheel].setAdapter(new ListWheelAdapter<>(values));
        wheels[wheel].setCurrentItem(value - from);
    }

    /** Months of the chosen year that fall in the range. */
    private void fillMonths(int month) {
        int year = value(YEAR);
        int from = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int to = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        fill(MONTH, from, to, month);
    }

    /** Days of the chosen month that fall in the range. */
    private void fillDays(int day) {
        int year = value(YEAR), month = value(MONTH);
        int to = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int from = 1;
        if (year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1) from = start.get(Calendar.DAY_OF_MONTH);
        if (year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1) to = Math.min(to, end.get(Calendar.DAY_OF_MONTH));
        fill(DAY, from, to, day);
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener == null) return;
        Calendar chosen = new GregorianCalendar(value(YEAR), value(MONTH) - 1, value(DAY), value(3), value(4), value(5));
        options.timeSelectListener.onTimeSelect(chosen.getTime(), getDialogContainerLayout());
    }
}
