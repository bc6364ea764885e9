package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * What a ShapeDrawer needs to draw one line of the family tree: where to draw, the two node
 * holders it joins, the layout type (0 horizontal, 1 vertical) and the tree's spacings in px.
 */
public class DrawContext {
    private final Canvas canvas;
    private final Paint paint;
    private final Path path;
    private final ExpandableHolder<?> fromHolder;
    private final ExpandableHolder<?> toHolder;
    private final int layoutType;
    private final int spacePeerToPeer;
    private final int spaceParentToChild;

    public DrawContext(Canvas canvas, Paint paint, Path path, ExpandableHolder<?> fromHolder, ExpandableHolder<?> toHolder,
                       int layoutType, int spacePeerToPeer, int spaceParentToChild) {
        this.canvas = canvas;
        this.paint = paint;
        this.path = path;
        this.fromHolder = fromHolder;
        this.toHolder = toHolder;
        this.layoutType = layoutType;
        this.spacePeerToPeer = spacePeerToPeer;
        this.spaceParentToChild = spaceParentToChild;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public Paint getPaint() {
        return paint;
    }

    public Path getPath() {
        return path;
    }

    public ExpandableHolder<?> getFromHolder() {
        return fromHolder;
    }

    public ExpandableHolder<?> getToHolder() {
        return toHolder;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public int getSpacePeerToPeer() {
        return spacePeerToPeer;
    }

    public int getSpaceParentToChild() {
        return spaceParentToChild;
    }
}
