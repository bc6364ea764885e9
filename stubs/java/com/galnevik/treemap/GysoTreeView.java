package com.galnevik.treemap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.galnevik.treemap.layout.TreeLayoutManager;
import com.galnevik.treemap.model.NodeModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.DrawContext;
import unnamed.ExpandableHolder;
import unnamed.TreeAdapter;

/**
 * Family-tree view of com.galnevik.treemap (served by no registry; written here from its callers). It
 * shows the adapter's tree as laid out by the TreeLayoutManager: one view per node from the
 * adapter, and a line from each shown parent to each child drawn by the layout manager's
 * ShapeDrawer. The tree can be dragged and pinched; getEditor edits it.
 */
public class GysoTreeView extends ViewGroup {
    /** The tree's floating menu; nothing here opens it, and animationClose hides it. */
    public final MenuView menuView;
    private final TreeContainer container;
    private final TreeEditor editor = new TreeEditor(this);
    private final Map<NodeModel<?>, ExpandableHolder<?>> holders = new LinkedHashMap<>();
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private TreeAdapter adapter;
    private TreeLayoutManager layoutManager;
    private boolean centreOnLayout;
    private float downX, downY, lastX, lastY;
    private boolean resetLast;

    public GysoTreeView(Context context) {
        this(context, null);
    }

    public GysoTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuView = new MenuView(context);
        container = new TreeContainer(context);
        container.setPivotX(0);
        container.setPivotY(0);
        addView(container);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float old = container.getScaleX();
                float scale = Math.max(0.3f, Math.min(3f, old * detector.getScaleFactor()));
                float fx = detector.getFocusX(), fy = detector.getFocusY();
                // Keeps the point under the fingers where it is.
                container.setTranslationX(fx - (fx - container.getTranslationX()) * scale / old);
                container.setTranslationY(fy - (fy - container.getTranslationY()) * scale / old);
                container.setScaleX(scale);
                container.setScaleY(scale);
                return true;
            }
        });
    }

    public void setAdapter(TreeAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this::rebuild);
        rebuild();
    }

    public TreeAdapter getAdapter() {
        return adapter;
    }

    public void setTreeLayoutManager(TreeLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public TreeEditor getEditor() {
        return editor;
    }

    /** Makes a view for every node of the adapter's tree again. */
    void rebuild() {
        container.removeAllViews();
        holders.clear();
        if (adapter != null && adapter.getTreeModel() != null) {
            adapter.getTreeModel().doTraversalNodes(node -> {
                ExpandableHolder<?> holder = adapter.onCreateViewHolder(container, node);
                holders.put(node, holder);
                container.addView(holder.getView());
            });
        }
        centreOnLayout = true;
        requestLayout();
    }

    void focusMidLocation() {
        container.setScaleX(1);
        container.setScaleY(1);
        int width = container.getMeasuredWidth(), height = container.getMeasuredHeight();
        container.setTranslationX((getWidth() - width) / 2f);
        container.setTranslationY(height < getHeight() ? (getHeight() - height) / 2f : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        container.measure(unspecified, unspecified);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        container.layout(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight());
        if (centreOnLayout || changed) {
            centreOnLayout = false;
            focusMidLocation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                scaleDetector.onTouchEvent(event);
                resetLast = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                return Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                resetLast = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!resetLast && !scaleDetector.isInProgress()) {
                    container.setTranslationX(container.getTranslationX() + event.getX() - lastX);
                    container.setTranslationY(container.getTranslationY() + event.getY() - lastY);
                }
                resetLast = false;
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        return true;
    }

    /** Holds the node views at their laid-out places and draws the lines under them. */
    private class TreeContainer extends ViewGroup {
        private final Paint paint = new Paint();
        private final Path path = new Path();
        private Map<View, Rect> positions = Collections.emptyMap();

        TreeContainer(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            Point size = new Point();
            if (layoutManager != null && !holders.isEmpty()) {
                Map<NodeModel<?>, View> views = new LinkedHashMap<>();
                for (Map.Entry<NodeModel<?>, ExpandableHolder<?>> entry : holders.entrySet()) {
                    View view = entry.getValue().getView();
                    view.measure(unspecified, unspecified);
                    views.put(entry.getKey(), view);
                }
                positions = layoutManager.layout(adapter.getTreeModel().getRootNode(), views, size);
            } else {
                positions = Collections.emptyMap();
            }
            setMeasuredDimension(size.x, size.y);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Rect rect = positions.get(child);
                if (rect != null) child.layout(rect.left, rect.top, rect.right, rect.bottom);
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            if (layoutManager != null && layoutManager.getBaseline() != null) {
                for (ExpandableHolder<?> to : holders.values()) {
                    ExpandableHolder<?> from = holders.get(to.getNode().getParentNode());
                    if (from == null || from.getView().getVisibility() != VISIBLE) continue;
                    layoutManager.getBaseline().draw(new DrawContext(canvas, paint, path, from, to,
                            layoutManager.getTreeLayoutType(), layoutManager.getSpacePeerToPeer(), layoutManager.getSpaceParentToChild()));
                }
            }
            super.dispatchDraw(canvas);
        }
    }

    public static class MenuView extends View {
        public MenuView(Context context) {
            super(context);
        }

        public void animationClose() {
            animate().alpha(0).withEndAction(() -> setVisibility(GONE));
        }
    }
}
