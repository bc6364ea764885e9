package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets a binding's layout manager on its RecyclerView.
 */
public class RecyclerViewBindingAdapter2 {

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        recyclerView.setLayoutManager(factory.create(recyclerView));
    }
}
