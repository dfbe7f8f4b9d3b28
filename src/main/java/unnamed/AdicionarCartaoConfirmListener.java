/*
 * Handles the add-card dialog's confirm button and closes the dialog only when the fragment's
 * listener accepts the click.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import br.com.lorvidor.lorvidor.dialog.AdicionarCartaoDialogFragment;

public final class AdicionarCartaoConfirmListener implements View.OnClickListener {
      final AdicionarCartaoDialogFragment fragment;
      final AlertDialog dialog;

      public AdicionarCartaoConfirmListener(AdicionarCartaoDialogFragment fragment, AlertDialog dialog) {
         this.fragment = fragment;
         this.dialog = dialog;
      }

      @Override
      public final void onClick(View view) {
         // As a View click listener it bypasses the dialog's automatic dismissal; a false return
         // from the positive-click callback keeps the dialog open.
         if(AdicionarCartaoDialogFragment.getListener(this.fragment).onAdicionarCartaoDialogPositiveClick(this.fragment)) {
            this.dialog.dismiss();
         }
      }
   }
