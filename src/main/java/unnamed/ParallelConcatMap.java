/*
 * Parallel operator that works on each rail on its own: it maps every item to a Publisher and
 * emits all of that Publisher's items in order before starting the next one. It keeps the source's
 * rail count and uses RxJava's FlowableConcatMap for each rail.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableConcatMap;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.parallel.ParallelFlowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class ParallelConcatMap<T, R> extends ParallelFlowable<R> {

    final ParallelFlowable<T> source;

    final Function<? super T, ? extends Publisher<? extends R>> mapper;
    final int prefetch;
    final ErrorMode errorMode;

    public ParallelConcatMap(
            ParallelFlowable<T> source,
            Function<? super T, ? extends Publisher<? extends R>> mapper, int prefetch,
            ErrorMode errorMode) {
        this.source = source;
        // mapper and errorMode are rejected when null; prefetch is passed to each rail as given.
        this.mapper = ObjectHelper.requireNonNull(mapper, "mapper");
        this.prefetch = prefetch;
        this.errorMode = ObjectHelper.requireNonNull(errorMode, "errorMode");
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super R>[] subscribers) {
        // validate fails when the array length differs from parallelism(), and it signals an error
        // to every subscriber; in that case nothing is subscribed upstream.
        if (!validate(subscribers)) {
            return;
        }
        int n = subscribers.length;
        @SuppressWarnings("unchecked")
        Subscriber<T>[] parents = new Subscriber[n];
        for (int i = 0; i < n; i++) {
            // Each downstream subscriber is wrapped in a concat-map subscriber, which becomes the
            // matching rail's subscriber to the source.
            parents[i] = FlowableConcatMap.subscribe(subscribers[i], mapper, prefetch, errorMode);
        }
        source.subscribe(parents);
    }

}
