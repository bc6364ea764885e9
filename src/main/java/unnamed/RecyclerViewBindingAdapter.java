/*
 * Static helpers that attach a BindingRecyclerViewAdapter to a RecyclerView and feed it items,
 * either directly or through an AsyncDiffObservableList that diffs each update against the
 * previous list.
 */
package unnamed;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.recyclerview.R;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList;

public class RecyclerViewBindingAdapter {

  @SuppressWarnings("unchecked")
  public static <T> void setAdapter(RecyclerView recyclerView, ItemBinding<? super T> binding
      , List<T> listItems, BindingRecyclerViewAdapter<T> adapter, BindingRecyclerViewAdapter.ItemIds<? super T> itemIds
      , BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory, AsyncDifferConfig<T> config) {
    // A null ItemBinding clears the RecyclerView's adapter and ignores every other argument.
    if (binding != null) {
      // The current adapter is cast, so any adapter already on the view must be a
      // BindingRecyclerViewAdapter.
      BindingRecyclerViewAdapter oldAdapter = (BindingRecyclerViewAdapter)recyclerView.getAdapter();
      BindingRecyclerViewAdapter<T> newAdapter = adapter == null
          ? (oldAdapter == null ? new BindingRecyclerViewAdapter() : oldAdapter)
          : adapter;
      newAdapter.setItemBinding(binding);
      // With a diff config, one AsyncDiffObservableList is kept in the view's tag and created only
      // on the first call. Later calls hand the new list to update, which diffs it against the old
      // one.
      if (config != null && listItems != null) {
        AsyncDiffObservableList<T> items =
            (AsyncDiffObservableList<T>)recyclerView.getTag(R.id.bindingcollectiondapter_list_id);
        if (items == null) {
          items = new AsyncDiffObservableList(config);
          recyclerView.setTag(R.id.bindingcollectiondapter_list_id, items);
          newAdapter.setItems(items);
        }
        items.update(listItems);
      } else {
        newAdapter.setItems(listItems);
      }
      newAdapter.setItemIds(itemIds);
      newAdapter.setViewHolderFactory(viewHolderFactory);
      // setAdapter runs only when the adapter changed, so binding the same adapter again does not
      // reset the RecyclerView.
      if (oldAdapter != newAdapter) {
        recyclerView.setAdapter(newAdapter);
      }
    } else {
      recyclerView.setAdapter(null);
    }
  }

  public static <T> AsyncDifferConfig<T> toAsyncDifferConfig(final DiffUtil.ItemCallback<T> callback) {
    // Builds the config with the builder's default executors around the given item callback.
    return new AsyncDifferConfig.Builder<T>(callback).build();
  }
}
