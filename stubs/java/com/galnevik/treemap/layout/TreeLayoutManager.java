package com.galnevik.treemap.layout;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.galnevik.treemap.model.NodeModel;

import java.util.Map;

import unnamed.ShapeDrawer;

/**
 * Part of the family-tree view stand-in (com.galnevik.treemap): places the nodes' views and names
 * the drawer of the lines between them. Spacings are given in dp and kept in px.
 */
public abstract class TreeLayoutManager {
    protected final int spaceParentToChild, spacePeerToPeer;
    protected final ShapeDrawer baseline;

    protected TreeLayoutManager(Context context, int spaceParentToChild, int spacePeerToPeer, ShapeDrawer baseline) {
        float density = context.getResources().getDisplayMetrics().density;
        this.spaceParentToChild = Math.round(spaceParentToChild * density);
        this.spacePeerToPeer = Math.round(spacePeerToPeer * density);
        this.baseline = baseline;
    }

    /** 0 horizontal, 1 vertical, as the line drawers read it. */
    public abstract int getTreeLayoutType();

    /** Where each (measured) view goes; size gets the width and height of the whole tree. */
    public abstract Map<View, Rect> layout(NodeModel<?> root, Map<NodeModel<?>, View> views, Point size);

    public int getSpaceParentToChild() {
        return spaceParentToChild;
    }

    public int getSpacePeerToPeer() {
        return spacePeerToPeer;
    }

    public ShapeDrawer getBaseline() {
        return baseline;
    }
}
