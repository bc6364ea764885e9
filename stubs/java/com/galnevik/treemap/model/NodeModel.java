package com.galnevik.treemap.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the family-tree view stand-in (com.galnevik.treemap): one node of a TreeModel, its
 * value, its parent and its children in order.
 */
public class NodeModel<T> {
    private final T value;
    NodeModel<T> parentNode;
    final List<NodeModel<T>> childNodes = new ArrayList<>();

    public NodeModel(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public NodeModel<T> getParentNode() {
        return parentNode;
    }

    public List<NodeModel<T>> getChildNodes() {
        return childNodes;
    }
}
