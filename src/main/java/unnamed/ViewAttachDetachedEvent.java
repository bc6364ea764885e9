/*
 * Carries a non-null View as an immutable event value whose equality, hash and text form depend
 * only on that view.
 */
package unnamed;

import android.view.View;

final class ViewAttachDetachedEvent extends ViewEvent {
  private final View view;

  ViewAttachDetachedEvent(View view) {
    if (view == null) {
      throw new NullPointerException("Null view");
    }
    this.view = view;
  }

  @Override public View view() {
    return view;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Detached events are compared only by their view.
    if (o instanceof ViewAttachDetachedEvent) {
      ViewEvent that = (ViewAttachDetachedEvent) o;
      return this.view.equals(that.view());
    }
    return false;
  }

  @Override public int hashCode() {
    // Gives the same result as 1000003 XOR the view's hash code, since h$ starts at 1.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= view.hashCode();
    return h$;
  }

  @Override public String toString() {
    return "ViewAttachDetachedEvent{"
        + "view=" + view
        + "}";
  }
}
