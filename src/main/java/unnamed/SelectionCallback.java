/*
 * Receives selection changes; the incomplete-change hook defaults to doing nothing.
 */
package unnamed;

public abstract class SelectionCallback<S> {

    public void onIncompleteSelectionChanged() {
    }

    public abstract void onSelectionChanged(S selection);
}
