/*
 * Base type for objects that draw a shape through a DrawContext.
 */
package unnamed;

public abstract class ShapeDrawer {
    public abstract void draw(DrawContext context);
}
