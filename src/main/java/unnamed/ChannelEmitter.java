/*
 * Declares entry, exit, state checks and value delivery to an Observer for an emitter.
 */
package unnamed;

import io.reactivex.Observer;

public interface ChannelEmitter<T, R> {

    boolean enter();

    int leave(int missed);

    boolean cancelled();

    void accept(Observer<? super R> downstream, T value);

    Throwable error();

    boolean done();
}
