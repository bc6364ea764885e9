package com.galnevik.treemap.model;

/**
 * Part of the family-tree view stand-in (com.galnevik.treemap): a visit of every node of a
 * TreeModel, parents before children.
 */
public interface ITraversal<T> {
    void next(T next);
}
