/*
 * Relays the add-card dialog's negative button to the fragment's listener, calling
 * onAdicionarCartaoDialogNegativeClick with that fragment so the host decides what cancelling
 * means.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.dialog.AdicionarCartaoDialogFragment;

public final class AdicionarCartaoCancelListener implements DialogInterface.OnClickListener {
      final AdicionarCartaoDialogFragment fragment;

      public AdicionarCartaoCancelListener(AdicionarCartaoDialogFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public final void onClick(DialogInterface dialog, int which) {
         // Any button routed here ends up in the same callback, since which is not checked.
         AdicionarCartaoDialogFragment.getListener(this.fragment).onAdicionarCartaoDialogNegativeClick(this.fragment);
      }
   }
