package unnamed;

import android.graphics.RectF;

import java.util.Arrays;
import com.google.android.material.shape.CornerSize;

/** An {@link CornerSize} that adds/subtracts an offset value to/from the result of another {@link CornerSize}. */
public final class OffsetCornerSize implements CornerSize {

  private final CornerSize delegate;
  private final float offset;

  /**
   * Creates a {@link OffsetCornerSize} that adds the given {@code offset} value to the results of
   * the given {@code delegate}.
   *
   * <p>The result will be a minimum value of 0 to ensure the shape renders in a valid way even if
   * the normal corner size value is a smaller negative offset.
   */
  public OffsetCornerSize(float offset, CornerSize delegate) {
    // Collapses nested offsets. new OffsetCornerSize(2, new OffsetCornerSize(3, d)) keeps delegate
    // d with offset 5, so equals compares the flattened forms.
    while (delegate instanceof OffsetCornerSize) {
      // Flatten deeper nested corner sizes.
      offset += ((OffsetCornerSize) delegate).offset;
      delegate = ((OffsetCornerSize) delegate).delegate;
    }
    this.delegate = delegate;
    this.offset = offset;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    // Clamped at 0: a delegate result of 4 with offset -6 yields 0, not -2.
    return Math.max(0, delegate.getCornerSize(bounds) + offset);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OffsetCornerSize)) {
      return false;
    }
    OffsetCornerSize other = (OffsetCornerSize) o;
    return delegate.equals(other.delegate) && offset == other.offset;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {delegate, offset});
  }
}
