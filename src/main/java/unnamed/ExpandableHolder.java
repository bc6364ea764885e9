package unnamed;

import android.view.View;

import com.galnevik.treemap.model.NodeModel;

/**
 * The view that the family tree shows for one node, with that node.
 */
public class ExpandableHolder<T> {
    private final View view;
    private final NodeModel<T> node;

    public ExpandableHolder(View view, NodeModel<T> node) {
        this.view = view;
        this.node = node;
    }

    public View getView() {
        return view;
    }

    public NodeModel<T> getNode() {
        return node;
    }
}
