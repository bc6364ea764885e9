package unnamed;

/**
 * Hooks a drain loop calls to enter, leave, deliver and read terminal state.
 */
public interface ChannelEmitter<T, R> {

    boolean enter();

    int leave(int missed);

    boolean cancelled();

    void accept(Observer2<? super R> downstream, T value);

    Throwable error();

    boolean done();
}
