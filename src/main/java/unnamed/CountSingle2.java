/*
 * Adapts a MaybeSource into a Single that reports how many items it produced: 1 on success, 0 on
 * empty completion, or the upstream error unchanged. subscribeActual wraps each SingleObserver in
 * a CountObserver, which is also the Disposable handed downstream, so disposing the Single
 * disposes the Maybe subscription.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class CountSingle2<T> extends Single<Long> {
	
	final MaybeSource<T> source;
	
	public CountSingle2(MaybeSource<T> source) {
		this.source = source;
	}
	
	public MaybeSource<T> source() {
		return source;
	}
	
	@Override
	protected void subscribeActual(SingleObserver<? super Long> s) {
		source.subscribe(new CountObserver(s));
	}

	static final class CountObserver implements MaybeObserver<Object>, Disposable {
		final SingleObserver<? super Long> downstream;
		
		Disposable upstream;
		
		CountObserver(SingleObserver<? super Long> actual) {
			this.downstream = actual;
		}

		@Override
		public void dispose() {
			upstream.dispose();
			upstream = DisposableHelper.DISPOSED;
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}

		@Override
		public void onComplete() {
			// Each terminal event swaps in DISPOSED before signalling, so isDisposed reports true
			// afterwards.
			upstream = DisposableHelper.DISPOSED;
			downstream.onSuccess(0L);
		}

		@Override
		public void onError(Throwable t) {
			upstream = DisposableHelper.DISPOSED;
			downstream.onError(t);
		}

		@Override
		public void onSubscribe(Disposable d) {
			// validate accepts only the first non-null Disposable; a second onSubscribe is
			// refused, so downstream sees onSubscribe once.
			if (DisposableHelper.validate(upstream, d)) {
				upstream = d;
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onSuccess(Object t) {
			upstream = DisposableHelper.DISPOSED;
			downstream.onSuccess(1L);
		}
	}
}
