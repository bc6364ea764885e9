/*
 * Immutable holder pairing an index with a width ratio and a height ratio. All three fields are
 * final and set once in the constructor.
 */
package unnamed;

public class ScaleParams {
    public final int index;
    public final float widthRatio;
    public final float heightRatio;

    public ScaleParams(int index, float widthRatio, float heightRatio) {
        this.index = index;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }
}
