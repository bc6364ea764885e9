package unnamed;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.recyclerview.R;

public class RecyclerViewBindingAdapter {

  @SuppressWarnings("unchecked")
  public static <T> void setAdapter(RecyclerView recyclerView, HomeAdapterSource<? super T> binding
      , List<T> listItems, BaseBindingAdapter<T> adapter, BaseBindingAdapter.ItemIdProvider<? super T> itemIds
      , BaseBindingAdapter.ViewHolderFactory viewHolderFactory, AsyncDifferConfig<T> config) {
    // A null item binding removes the adapter entirely.
    if (binding != null) {
      // Throws ClassCastException if the RecyclerView already holds an adapter of another type.
      BaseBindingAdapter oldAdapter = (BaseBindingAdapter)recyclerView.getAdapter();
      // A passed adapter wins; otherwise the current one is reused, and a new one is created only
      // when there is none.
      BaseBindingAdapter<T> newAdapter = adapter == null
          ? (oldAdapter == null ? new BaseBindingAdapter() : oldAdapter)
          : adapter;
      newAdapter.setItemBinding(binding);
      if (config != null && listItems != null) {
        DiffObservableList<T> items =
            (DiffObservableList<T>)recyclerView.getTag(R.id.bindingcollectiondapter_list_id);
        if (items == null) {
          items = new DiffObservableList(config);
          recyclerView.setTag(R.id.bindingcollectiondapter_list_id, items);
          newAdapter.setItems(items);
        }
        // The first call attaches the list to the adapter; later calls only update its contents.
        items.update(listItems);
      } else {
        newAdapter.setItems(listItems);
      }
      newAdapter.setItemIds(itemIds);
      newAdapter.setViewHolderFactory(viewHolderFactory);
      // setAdapter runs only when the adapter changes, so reusing one does not reset the view.
      if (oldAdapter != newAdapter) {
        recyclerView.setAdapter(newAdapter);
      }
    } else {
      recyclerView.setAdapter(null);
    }
  }

  public static <T> AsyncDifferConfig<T> toAsyncDifferConfig(final DiffUtil.ItemCallback<T> callback) {
    return new AsyncDifferConfig.Builder<T>(callback).build();
  }
}
