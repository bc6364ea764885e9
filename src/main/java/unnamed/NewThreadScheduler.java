/*
 * RxJava scheduler whose createWorker gives every caller a fresh NewThreadWorker built from one
 * shared thread factory. That factory is either the supplied one or a default created once per
 * class load.
 */
package unnamed;

import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;
import io.reactivex.Scheduler;

/**
 * Schedules work on a new thread.
 */
public final class NewThreadScheduler extends Scheduler {
    private static final RxThreadFactory DEFAULT_THREAD_FACTORY;

    final ThreadFactory threadFactory;

    static {
        // Reads the rx2.newthread-priority system property, defaulting to normal priority, and
        // clamps it to the range 1 to 10. For example, 15 becomes 10.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));
        DEFAULT_THREAD_FACTORY = new RxThreadFactory("RxNewThreadScheduler", priority);
    }

    public NewThreadScheduler() {
        this(DEFAULT_THREAD_FACTORY);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new NewThreadWorker(threadFactory);
    }
}
