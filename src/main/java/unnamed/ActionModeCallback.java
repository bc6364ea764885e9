package unnamed;

/**
 * Start and finish hooks for support action modes, plus a creation hook.
 */
public interface ActionModeCallback {
    void onSupportActionModeStarted(SupportActionMode mode);
    void onSupportActionModeFinished(SupportActionMode mode);
    SupportActionMode onWindowStartingSupportActionMode(SupportActionMode.Callback callback);
}
