/*
 * Updates a countdown TextView on each frame of a ValueAnimator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.widget.TextView;

public final class CountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   final int total;
   final TextView contador;

   public CountdownUpdateListener(int total, TextView contador) {
      this.total = total;
      this.contador = contador;
   }

   @Override
   @TargetApi(11)
   public final void onAnimationUpdate(ValueAnimator animator) {
      // The animated value is divided by 1000 with integer truncation, then taken as a percentage
      // of total: 50000 with total 60 gives 50, then 0.5*60 = 30 elapsed and 30 shown.
      int decorrido = (int)(((Integer)animator.getAnimatedValue()).intValue() / 1000 / 100.0D * this.total);
      int restante = this.total - decorrido;
      // Values above 100000 would give more than total elapsed; the clamp shows 0 instead.
      if(restante < 0) {
         restante = 0;
      }

      this.contador.setText(String.valueOf(restante));
   }
}
