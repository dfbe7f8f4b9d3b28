/*
 * Glide ViewTarget bound to a view that ignores all four load callbacks. A request can run against
 * the view without anything being shown in it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

public final class NoOpViewTarget extends ViewTarget<View, Object> {
	public NoOpViewTarget(View view) {
		super(view);
	}

	@Override
	public final void onLoadStarted(Drawable placeholder) {

	}

	@Override
	public final void onLoadFailed(Exception e, Drawable errorDrawable) {

	}

	@Override
	public final void onResourceReady(Object resource, GlideAnimation<? super Object> glideAnimation) {

	}

	@Override
	public final void onLoadCleared(Drawable placeholder) {

	}
}
