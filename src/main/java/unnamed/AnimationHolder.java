/*
 * Mutable pair of an animator and a flag read before starting it.
 */
package unnamed;

import android.animation.ObjectAnimator;

public final class AnimationHolder {
   public ObjectAnimator animator;
   public boolean started;
}
