/*
 * When run, starts a Glide load into a future target, unless the target was cancelled before the
 * runnable executed.
 */
package unnamed;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.request.RequestFutureTarget;

public final class GlideIntoRunnable implements Runnable {

	final GenericRequestBuilder builder;
	final RequestFutureTarget target;
	public GlideIntoRunnable(GenericRequestBuilder builder, RequestFutureTarget target) {
		this.builder = builder;
		this.target = target;
	}

	@Override
	public final void run() {
		if (!target.isCancelled()) {
			builder.into(target);
		}
	}
}
