/*
 * An integer rectangle with public top, left, right and bottom fields, built from a View's layout
 * position or from explicit values. add, subtract and multiply work edge by edge and return new
 * instances. convert and invert map edges through only the scale and translation entries of a
 * Matrix, so any skew or rotation is ignored. Constructors take edges in the order top, left,
 * bottom, right, but setValues takes top, left, right, bottom, so callers must match each
 * signature.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public class ViewBounds {

    public int top;
    public int left;
    public int right;
    public int bottom;

    public ViewBounds() {
    }

    public ViewBounds(View view) {
        // The View's layout position is relative to its parent rather than the screen, and any
        // view translation is not included.
        this(view.getTop(), view.getLeft(), view.getBottom(), view.getRight());
    }

    // Note the argument order: top, left, bottom, right
    public ViewBounds(int t, int l, int b, int r) {
        top = t;
        left = l;
        right = r;
        bottom = b;
    }

    public static ViewBounds getViewBox(View v) {
        return new ViewBounds(v);
    }

    /**
     * A null argument returns this same instance rather than a copy, so later changes to the
     * result also change the receiver.
     */
    public ViewBounds add(ViewBounds in) {
        if (in == null) {
            return this;
        }
        ViewBounds ret = new ViewBounds(top + in.top, left + in.left,
                bottom + in.bottom, right + in.right);
        return ret;
    }

    public void clear() {
        top = 0;
        left = 0;
        right = 0;
        bottom = 0;
    }

    /**
     * Every edge test is inclusive, so a rectangle contains itself.
     */
    public boolean contain(ViewBounds in) {
        if (in == null) {
            return false;
        } else {
            return this.top <= in.top && this.left <= in.left
                    && this.right >= in.right && this.bottom >= in.bottom;
        }
    }

    public ViewBounds convert(Matrix matrix) {
        float[] m = new float[9];
        matrix.getValues(m);
        float xScale = m[Matrix.MSCALE_X];
        float yScale = m[Matrix.MSCALE_Y];
        float xTrans = m[Matrix.MTRANS_X];
        float yTrans = m[Matrix.MTRANS_Y];
        // Each edge becomes x * scale + translation, so left 10 with scale 2 and translation 5
        // becomes 25; the int casts truncate the results toward zero.
        float l = left * xScale + xTrans;
        float t = top * yScale + yTrans;
        float r = right * xScale + xTrans;
        float b = bottom * yScale + yTrans;
        return new ViewBounds((int) t, (int) l, (int) b, (int) r);
    }

    public int getHeight() {
        return bottom - top;
    }

    public int getWidth() {
        return right - left;
    }

    public ViewBounds invert(Matrix matrix) {
        float[] m = new float[9];
        matrix.getValues(m);
        float xScale = m[Matrix.MSCALE_X];
        float yScale = m[Matrix.MSCALE_Y];
        float xTrans = m[Matrix.MTRANS_X];
        float yTrans = m[Matrix.MTRANS_Y];
        // This reverses convert as (x - translation) / scale, so 25 with scale 2 and translation 5
        // gives back 10.
        float l = (left - xTrans) / xScale;
        float t = (top - yTrans) / yScale;
        float r = (right - xTrans) / xScale;
        float b = (bottom - yTrans) / yScale;
        // This also overwrites the receiver's edges, so the receiver and the returned object end
        // up holding equal values.
        setValues((int) t, (int) l, (int) r, (int) b);
        return new ViewBounds((int) t, (int) l, (int) b, (int) r);
    }

    public ViewBounds multiply(float scale) {
        // Each edge is scaled and truncated on its own, so the width can drift: left 1 and right 4
        // at scale 0.5 give 0 and 2, a width of 2 instead of 1.5.
        return new ViewBounds((int) ((float) top * scale),
                (int) ((float) left * scale), (int) ((float) bottom * scale),
                (int) ((float) right * scale));
    }


    public void setValues(int top, int left, int right, int bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Like add, a null argument returns this instance itself, and subtracting a rectangle from
     * itself gives all zeros.
     */
    public ViewBounds subtract(ViewBounds in) {
        if (in == null) {
            return this;
        }
        ViewBounds ret = new ViewBounds(top - in.top, left - in.left, bottom
                - in.bottom, right - in.right);
        return ret;
    }

    @Override
    public String toString() {
        // Edges are printed in the order t, l, r, b, for example {t:0 l:0 r:100 b:50}.
        StringBuilder builder = new StringBuilder();
        builder.append("{t:");
        builder.append(top);
        builder.append(" l:");
        builder.append(left);
        builder.append(" r:");
        builder.append(right);
        builder.append(" b:");
        builder.append(bottom);
        builder.append("}");
        return builder.toString();
    }
}
