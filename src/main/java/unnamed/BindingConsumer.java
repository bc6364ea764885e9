package unnamed;

/**
 * A command or message body that takes one value.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
