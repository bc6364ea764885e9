package com.galnevik.treemap.layout;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.galnevik.treemap.model.NodeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ShapeDrawer;

/**
 * Part of the family-tree view stand-in (com.galnevik.treemap): lays the tree out top-down. Each
 * generation is a row, spaceParentToChild below the tallest view of the row above; siblings sit
 * spacePeerToPeer apart, and each parent is centred over its children.
 */
public class VerticalTreeLayoutManager extends TreeLayoutManager {

    public VerticalTreeLayoutManager(Context context, int spaceParentToChild, int spacePeerToPeer, ShapeDrawer baseline) {
        super(context, spaceParentToChild, spacePeerToPeer, baseline);
    }

    @Override
    public int getTreeLayoutType() {
        return 1;
    }

    @Override
    public Map<View, Rect> layout(NodeModel<?> root, Map<NodeModel<?>, View> views, Point size) {
        List<Integer> rowHeights = new ArrayList<>();
        Map<NodeModel<?>, Integer> widths = new HashMap<>();
        int width = measure(root, 0, views, rowHeights, widths);
        int[] tops = new int[rowHeights.size()];
        for (int row = 1; row < tops.length; row++) {
            tops[row] = tops[row - 1] + rowHeights.get(row - 1) + spaceParentToChild;
        }
        Map<View, Rect> positions = new HashMap<>();
        place(root, 0, 0, tops, views, widths, positions);
        int last = tops.length - 1;
        size.set(width, tops[last] + rowHeights.get(last));
        return positions;
    }

    /** Width of node's subtree; also records each row's height. */
    private int measure(NodeModel<?> node, int row, Map<NodeModel<?>, View> views, List<Integer> rowHeights, Map<NodeModel<?>, Integer> widths) {
        View view = views.get(node);
        if (rowHeights.size() <= row) rowHeights.add(0);
        rowHeights.set(row, Math.max(rowHeights.get(row), view.getMeasuredHeight()));
        for (NodeModel<?> child : node.getChildNodes()) measure(child, row + 1, views, rowHeights, widths);
        int width = Math.max(view.getMeasuredWidth(), childrenWidth(node, widths));
        widths.put(node, width);
        return width;
    }

    /** Width of the row of node's children's subtrees, side by side. */
    private int childrenWidth(NodeModel<?> node, Map<NodeModel<?>, Integer> widths) {
        int width = 0;
        for (NodeModel<?> child : node.getChildNodes()) {
            if (width > 0) width += spacePeerToPeer;
            width += widths.get(child);
        }
        return width;
    }

    private void place(NodeModel<?> node, int left, int row, int[] tops, Map<NodeModel<?>, View> views, Map<NodeModel<?>, Integer> widths, Map<View, Rect> positions) {
        View view = views.get(node);
        int width = widths.get(node);
        int x = left + (width - view.getMeasuredWidth()) / 2;
        positions.put(view, new Rect(x, tops[row], x + view.getMeasuredWidth(), tops[row] + view.getMeasuredHeight()));
        int childLeft = left + (width - childrenWidth(node, widths)) / 2;
        for (NodeModel<?> child : node.getChildNodes()) {
            place(child, childLeft, row + 1, tops, views, widths, positions);
            childLeft += widths.get(child) + spacePeerToPeer;
        }
    }
}
