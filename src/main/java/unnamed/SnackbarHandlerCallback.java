package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.design.R;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Handles show (what 0) and hide (what 1) messages; message.obj must be a BaseTransientBottomBar.
 */
public final class SnackbarHandlerCallback implements Handler.Callback
{
	@Override
	public final boolean handleMessage(Message message)
	{
		boolean result;

		switch (message.what) {

			case 0: // show the bar
				BaseTransientBottomBar bar = (BaseTransientBottomBar)message.obj;
				// bar.c is added only when it has no parent, because addView throws for a view
				// that already has one.
				if (bar.c.getParent() == null) {
					ViewGroup.LayoutParams lp = bar.c.getLayoutParams();

					// The swipe behavior and inset edge apply only inside a CoordinatorLayout.
					if (lp instanceof CoordinatorLayout.LayoutParams) {
						CoordinatorLayout.LayoutParams clp = (CoordinatorLayout.LayoutParams)lp;
						BottomBarSwipeBehavior behavior = new BottomBarSwipeBehavior(bar);
						behavior.setStartAlphaSwipeDistance(0.1F);
						behavior.setEndAlphaSwipeDistance(0.6F);
						behavior.setSwipeDirection(0);
						behavior.setListener(new BottomBarSwipeListener(bar));
						clp.setBehavior(behavior);
						// 80 is Gravity.BOTTOM.
						clp.insetEdge = 80;
					}

					bar.b.addView(bar.c);
				}

				bar.c.b = new BottomBarAttachListener(bar);
				// Before bar.c has been laid out, BottomBarLayoutListener is installed instead of
				// choosing a branch now.
				if (ViewCompat.isLaidOut(bar.c)) {
					if (bar.c())
						bar.a();
					else
						bar.b();
				}
				else
					bar.c.a = new BottomBarLayoutListener(bar);
				result = true;
				break;

			case 1: // hide the bar
				bar = (BaseTransientBottomBar)message.obj;
				// arg1 carries the event code, which is passed unchanged to bar.b or to the hide
				// listeners.
				int event = message.arg1;
				// If bar.c() is false or bar.c is not VISIBLE (0), hiding finishes at once without
				// animation.
				if ((!bar.c()) || (bar.c.getVisibility() != 0)) {
					bar.b(event);
					result = true;
					break;
				}

				// API 14 and above use a property animation that slides the bar down by its own
				// height; older versions use a view animation.
				if (Build.VERSION.SDK_INT >= 14) {
					ViewCompat.animate(bar.c).translationY(bar.c.getHeight())
						.setInterpolator(DesignAnimations.FAST_OUT_SLOW_IN_INTERPOLATOR)
						.setDuration(250L)
						.setListener(new BottomBarHideAnimatorListener(bar, event))
						.start();
					result = true;
					break;
				}

				Animation anim =
					AnimationUtils.loadAnimation(bar.c
						.getContext(),
						R.anim.design_snackbar_out);

				anim.setInterpolator(DesignAnimations.FAST_OUT_SLOW_IN_INTERPOLATOR);
				// Both paths run for 250 ms with the same interpolator.
				anim.setDuration(250L);
				anim.setAnimationListener(new BottomBarHideAnimationListener(bar, event));
				bar.c.startAnimation(anim);
				result = true;
				break;
			default:
				// Returning false lets the Handler's own handleMessage process other message
				// codes.
				result = false;
		}

		return result;
	}
}
