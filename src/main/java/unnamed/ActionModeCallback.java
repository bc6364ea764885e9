/*
 * Hooks for a support action mode starting or finishing, and for supplying one.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

public interface ActionModeCallback {
    void onSupportActionModeStarted(ActionMode mode);
    void onSupportActionModeFinished(ActionMode mode);
    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);
}
