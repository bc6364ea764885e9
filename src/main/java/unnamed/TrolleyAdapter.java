package unnamed;

import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.bean.ShoppingTrolleyResponse;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Cart rows. selectedItems holds the chosen cart entries; isEditing is the "select all" state, in
 * which every row joins the selection when the rows are bound again.
 */
public class TrolleyAdapter<T extends TrolleyItemVM> extends BindingRecyclerViewAdapter<T> {
    public boolean isEditing;
    public final List<ShoppingTrolleyResponse.DetailListDTO> selectedItems = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, T item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        if (isEditing) {
            // All rows, also those not on screen, so that settling takes the whole cart.
            for (int i = 0; i < getItemCount(); i++) {
                ShoppingTrolleyResponse.DetailListDTO entity = getAdapterItem(i).entity;
                if (!selectedItems.contains(entity)) {
                    selectedItems.add(entity);
                }
            }
        }
        item.checked.set(selectedItems.contains(item.entity));
    }

    /**
     * A row's check mark was tapped: the row leaves or joins the selection, and the listener hears
     * whether all size rows are now chosen and how many are.
     */
    public void toggle(T item, int size) {
        if (!selectedItems.remove(item.entity)) {
            selectedItems.add(item.entity);
        }
        item.checked.set(selectedItems.contains(item.entity));
        if (itemClickListener != null) {
            if (selectedItems.size() == size) {
                itemClickListener.onItemAllClick();
            } else {
                itemClickListener.onItemRemoveClick();
            }
            itemClickListener.onItemUpdateNumClick(selectedItems.size());
        }
    }

    public interface OnItemClickListener {
        void onItemAllClick();

        void onItemUpdateNumClick(int num);

        void onItemRemoveClick();
    }

    public void setItemOnClick(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
