/*
 * Adapts a List to the wheel picker's WheelAdapter, answering item, count and index lookups
 * directly from the list reference it keeps, so later changes to that list show through.
 */
package unnamed;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ListWheelAdapter<T> implements WheelAdapter {
    private List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        // An out-of-range index yields an empty string instead of throwing; with three items,
        // index 3 or -1 returns "".
        if (index >= 0 && index < items.size()) {
            T item = items.get(index);
            return item;
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}
