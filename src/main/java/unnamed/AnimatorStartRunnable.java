/*
 * Runnable that starts the holder's animator only when the holder is not marked as started.
 */
package unnamed;

import android.annotation.TargetApi;

import br.com.lorvidor.lorvidor.listas.GridModelLotacao;

public final class AnimatorStartRunnable implements Runnable {
   final GridModelLotacao lotacao;
   final AnimationHolder holder;

   public AnimatorStartRunnable(GridModelLotacao lotacao, AnimationHolder holder) {
      this.lotacao = lotacao;
      this.holder = holder;
   }

   @Override
   @TargetApi(11)
   public final void run() {
      // This run only reads started and never sets it.
      if(!this.holder.started) {
         this.holder.animator.start();
      }
   }
}
