/*
 * Receives values, errors and completion from InnerQueuedObserver senders, each call naming its
 * sender, plus drain to process queued work.
 */
package unnamed;

import io.reactivex.internal.observers.InnerQueuedObserver;

public interface InnerQueueDrainer<T> {

        void innerNext(InnerQueuedObserver<T> sender, T value);

        void innerError(InnerQueuedObserver<T> sender, Throwable e);

        void innerComplete(InnerQueuedObserver<T> sender);

        void drain();
    }
