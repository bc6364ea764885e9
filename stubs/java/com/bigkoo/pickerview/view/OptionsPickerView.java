package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

import unnamed.ListWheelAdapter;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (not on Maven Central): one to three linked
 * wheels; turning the first refills the second from options2Items, and the second the third.
 * returnData tells the listener the three chosen indices (0 for a wheel not in use).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private WheelView[] wheels;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items2 = options2Items;
        items3 = options2Items == null ? null : options3Items;
        if (wheels == null) wheels = wheels(new boolean[]{true, items2 != null, items3 != null});
        wheels[0].setAdapter(new ListWheelAdapter<>(options1Items == null ? Collections.<T>emptyList() : options1Items));
        wheels[0].setCurrentItem(options.option1);
        wheels[0].setOnItemSelectedListener(index -> fill(true, restore(1), restore(2)));
        wheels[1].setOnItemSelectedListener(index -> fill(false, 0, restore(2)));
        fill(true, options.option2, options.option3);
    }

    private int restore(int wheel) {
        return options.isRestoreItem ? 0 : wheels[wheel].getCurrentItem();
    }

    /** Refills the second wheel (if asked) for the first wheel's item, then the third for both. */
    private void fill(boolean second, int index2, int index3) {
        int i1 = wheels[0].getCurrentItem();
        if (second && items2 != null) {
            wheels[1].setAdapter(new ListWheelAdapter<>(i1 < items2.size() ? items2.get(i1) : Collections.<T>emptyList()));
            wheels[1].setCurrentItem(index2);
        }
        if (items3 != null) {
            int i2 = wheels[1].getCurrentItem();
            List<List<T>> byCity = i1 < items3.size() ? items3.get(i1) : null;
            wheels[2].setAdapter(new ListWheelAdapter<>(byCity != null && i2 < byCity.size() ? byCity.get(i2) : Collections.<T>emptyList()));
            wheels[2].setCurrentItem(index3);
        }
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener == null || wheels == null) return;
        options.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                items2 != null ? wheels[1].getCurrentItem() : 0,
                items3 != null ? wheels[2].getCurrentItem() : 0, getDialogContainerLayout());
    }
}
