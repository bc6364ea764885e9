package com.galnevik.treemap;

import com.galnevik.treemap.model.NodeModel;

/**
 * Part of the family-tree view stand-in (com.galnevik.treemap): edits the tree a GysoTreeView
 * shows.
 */
public class TreeEditor {
    private final GysoTreeView treeView;

    TreeEditor(GysoTreeView treeView) {
        this.treeView = treeView;
    }

    /** Takes the node and its descendants out of the tree, redraws it and centres it. */
    public void removeNode(NodeModel<?> node) {
        if (treeView.getAdapter() == null || treeView.getAdapter().getTreeModel() == null) return;
        treeView.getAdapter().getTreeModel().removeNode(node);
        treeView.rebuild();
    }

    /** Puts the tree back in the middle of the view at its normal size. */
    public void focusMidLocation() {
        treeView.focusMidLocation();
    }
}
