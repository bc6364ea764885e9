package unnamed;

import androidx.databinding.ViewDataBinding;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Catalogue of the experience book: marks the open page's row as selected and reports row taps by
 * position.
 */
public class ExperienceAdapter<T> extends BindingRecyclerViewAdapter<T> {
    /**
     * Zero-based index of the page the book shows.
     */
    public int selectedIndex;
    private OnItemClickListener itemClickListener;

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, T item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        binding.getRoot().setSelected(position == selectedIndex);
        binding.getRoot().setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    public void setItemOnClick(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
