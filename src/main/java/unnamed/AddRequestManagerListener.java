/*
 * Defers registering a Glide RequestManager on a Lifecycle: the pair is stored at construction,
 * and the listener is added only when run is called.
 */
package unnamed;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;

public final class AddRequestManagerListener implements Runnable {

	final RequestManager manager;
	final Lifecycle lifecycle;
	public AddRequestManagerListener(RequestManager manager, Lifecycle lifecycle) {
		this.manager = manager;
		this.lifecycle = lifecycle;
	}

	@Override
	public final void run() {
		lifecycle.addListener(manager);
	}
}
