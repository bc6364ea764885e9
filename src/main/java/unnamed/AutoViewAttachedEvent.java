/*
 * Carries one non-null View as an attach event; the hash code and the string form are both derived
 * from that view.
 */
package unnamed;

import android.view.View;

final class AutoViewAttachedEvent extends ViewAttachStateEvent {
    private final View view;

    AutoViewAttachedEvent(View view) {
        // Rejecting null here means view() never returns null, so equals and hashCode can call the
        // view without a check.
        if (view == null) {
            throw new NullPointerException("Null view");
        } else {
            this.view = view;
        }
    }

    @Override
    public View view() {
        return this.view;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof AutoViewAttachedEvent) {
            ViewSourceEvent that = (AutoViewAttachedEvent) o;
            // Attached events are compared only by their view.
            return this.view.equals(that.view());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is the view's hash XORed with a fixed constant, which stays consistent with
        // equals because both depend only on the view.
        return this.view.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "ViewAttachAttachedEvent{view=" + this.view + "}";
    }
}
