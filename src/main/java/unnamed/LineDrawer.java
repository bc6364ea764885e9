/*
 * Draws an elbow-shaped connector from a parent node's view to a child node's view, for horizontal
 * (type 0) or vertical (type 1) tree layouts. draw takes the canvas, a Paint, a Path and the
 * spacing values from a DrawContext, then resets the paint and the path. It builds four points
 * from the two views' bounds and strokes the path between them. The points are borrowed from
 * PointFPool and returned once the path holds their coordinates.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

public class LineDrawer extends ShapeDrawer {

    /**
     * Default stroke color and width; the width is in dp and is converted to pixels on every draw.
     */
    private int lineColor = Color.parseColor("#055287");
    private int lineWidth = 3;

    public LineDrawer() {

    }

    public LineDrawer(int lineColor, int lineWidth) {
        this();
        this.lineColor = lineColor;
        this.lineWidth = lineWidth;
    }


    @Override
    public void draw(DrawContext drawContext) {
        Canvas canvas = drawContext.getCanvas();
        ExpandableHolder<?> fromHolder = drawContext.getFromHolder();
        ExpandableHolder<?> toHolder = drawContext.getToHolder();
        Paint paint = drawContext.getPaint();
        Path path = drawContext.getPath();
        int layoutType = drawContext.getLayoutType();
        int spacePeerToPeer = drawContext.getSpacePeerToPeer();
        int spaceParentToChild = drawContext.getSpaceParentToChild();

        View fromView = fromHolder.getView();
        fromHolder.getNode();

        View toView = toHolder.getView();
        toHolder.getNode();

        Context context = fromView.getContext();

        // The Paint and the Path come from the DrawContext, so both are reset here to drop any
        // state left by an earlier draw.
        paint.reset();
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtils.dp2px(context, lineWidth));
        paint.setAntiAlias(true);

        path.reset();
        switch (layoutType) {
            //水平结构
            case 0:
                // Nothing is drawn when the child's left edge is closer to the parent's right edge
                // than spaceParentToChild. Example: parent right 100, child left 200 and space 60
                // give a gap of 100, so drawing proceeds.
                if (toView.getLeft() - fromView.getRight() < spaceParentToChild) {
                    return;
                }
                //起点
                PointF p1 = PointFPool.obtain(fromView.getRight(), (fromView.getTop() + fromView.getBottom()) / 2f);
                //中点
                PointF p22 = PointFPool.obtain(p1.x + spaceParentToChild / 3f, p1.y);
                //到达点
                PointF p2 = PointFPool.obtain(toView.getLeft(), (toView.getTop() + toView.getBottom()) / 2f);
                //中点
                PointF p33 = PointFPool.obtain(p1.x + spaceParentToChild / 3f, p2.y);

                // The bend sits one third of spaceParentToChild past the parent. Example: parent
                // right 100 with center 20, child left 200 with center 100, space 60 give points
                // (100,20), (120,20), (120,100), (200,100): a run right, then down, then right.
                path.moveTo(p1.x, p1.y);
                path.lineTo(p22.x, p22.y);
                path.lineTo(p33.x, p33.y);
                path.lineTo(p2.x, p2.y);

                // Points go back to the pool once the path is built; the path has already taken
                // their values as plain floats through moveTo and lineTo.
                PointFPool.free(p1);
                PointFPool.free(p22);
                PointFPool.free(p33);
                PointFPool.free(p2);
                break;

            //垂直结构
            case 1:
                // Same gap rule on the vertical axis: the child's top minus the parent's bottom
                // must reach spaceParentToChild.
                if (toView.getTop() - fromView.getBottom() < spaceParentToChild) {
                    return;
                }

                //起点
                PointF p3 = PointFPool.obtain((fromView.getLeft() + fromView.getRight()) / 2f, fromView.getBottom());
                //中点
                PointF p44 = PointFPool.obtain(p3.x, p3.y + spaceParentToChild / 3f);
                //到达点
                PointF p4 = PointFPool.obtain((toView.getLeft() + toView.getRight()) / 2f, toView.getTop());
                //中点
                PointF p55 = PointFPool.obtain(p4.x, p3.y + spaceParentToChild / 3f);

                // Both middle points use the bend row of p3.y plus one third of the spacing, so
                // the crossing segment stays level.
                path.moveTo(p3.x, p3.y);
                path.lineTo(p44.x, p44.y);
                path.lineTo(p55.x, p55.y);
                path.lineTo(p4.x, p4.y);

                PointFPool.free(p3);
                PointFPool.free(p44);
                PointFPool.free(p55);
                PointFPool.free(p4);
                break;
            // Any other layout type returns with an empty path and draws nothing.
            default:
                return;
        }
        canvas.drawPath(path, paint);
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

}
