package unnamed;

/**
 * What a view runs on a click or a change: either an action without a value or a consumer of the
 * view's value.
 */
public class BindingCommand<T> {

    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /** A consumer gets the value; an action runs without it. */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        } else {
            execute();
        }
    }
}
