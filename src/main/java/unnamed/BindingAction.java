package unnamed;

/**
 * A command body that takes no value.
 */
public interface BindingAction {
    void call();
}
