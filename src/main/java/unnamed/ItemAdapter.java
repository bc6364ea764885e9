/*
 * Each row's root view, when tapped, passes that row's family (item.entity) to one listener set
 * from outside. Until setItemOnClick is called, taps do nothing.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.bean.QueryResponse;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Adapter of the family tree list: a tap on a row reports that row's family to the listener.
 */
public class ItemAdapter<T extends FamilyItemViewModel> extends BindingRecyclerViewAdapter<T> {
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(QueryResponse queryResponse);
    }

    public void setItemOnClick(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, T item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        // The click handler is set again on every bind, so a recycled row reports the item it was
        // last bound to. The listener field is read at tap time, so a listener set after binding
        // still applies.
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item.entity);
            }
        });
    }
}
