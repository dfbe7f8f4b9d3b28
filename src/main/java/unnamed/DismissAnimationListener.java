package unnamed;

import android.support.design.widget.BaseTransientBottomBar;
import android.view.animation.Animation;

public final class DismissAnimationListener implements Animation.AnimationListener {

	final BaseTransientBottomBar bar;
	final int dismissEvent;
	DismissAnimationListener(BaseTransientBottomBar bar, int dismissEvent) {
		this.bar = bar;
		this.dismissEvent = dismissEvent;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		bar.b(dismissEvent);
	}

	@Override
	public final void onAnimationStart(Animation animation) {}

	@Override
	public final void onAnimationRepeat(Animation animation) {}
	
}
