/*
 * Sets a countdown TextView to its final value when an animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class CountdownEndListener extends AnimatorListenerAdapter {
   final int total;
   final int decremento;
   final TextView contador;

   public CountdownEndListener(int total, int decremento, TextView contador) {
      super();
      this.total = total;
      this.decremento = decremento;
      this.contador = contador;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Negative results clamp to zero: total 10 with decremento 15 gives -5, shown as 0; total 10
      // with decremento 3 shows 7.
      int restante = this.total - this.decremento;
      if(restante < 0) {
         restante = 0;
      }

      this.contador.setText(String.valueOf(restante));
   }
}
