package com.galnevik.treemap.model;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Part of the family-tree view stand-in (com.galnevik.treemap): a tree of NodeModels under one
 * root.
 */
public class TreeModel<T> {
    private final NodeModel<T> rootNode;

    public TreeModel(NodeModel<T> rootNode) {
        this.rootNode = rootNode;
    }

    public NodeModel<T> getRootNode() {
        return rootNode;
    }

    /** Adds child as the last child of parent; a null parent means the root. */
    public void addNode(NodeModel<T> parent, NodeModel<T> child) {
        NodeModel<T> to = parent == null ? rootNode : parent;
        child.parentNode = to;
        to.childNodes.add(child);
    }

    /** Takes node, with everything under it, out of the tree; the root stays. */
    public void removeNode(NodeModel<?> node) {
        NodeModel<?> parent = node.getParentNode();
        if (parent == null) return;
        parent.childNodes.remove(node);
        node.parentNode = null;
    }

    /** Visits every node level by level, from the root down. */
    public void doTraversalNodes(ITraversal<NodeModel<T>> traversal) {
        Deque<NodeModel<T>> queue = new ArrayDeque<>();
        queue.add(rootNode);
        while (!queue.isEmpty()) {
            NodeModel<T> node = queue.poll();
            traversal.next(node);
            queue.addAll(node.childNodes);
        }
    }
}
