/*
 * Relays the date dialog's positive button to the fragment's listener through
 * onDateDialogPositiveClick, passing the fragment so the host can read the chosen date.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.dialog.DateDialogFragment;

public final class DateDialogConfirmListener implements DialogInterface.OnClickListener {
      final DateDialogFragment fragment;

      public DateDialogConfirmListener(DateDialogFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public final void onClick(DialogInterface dialog, int which) {
         DateDialogFragment.getListener(this.fragment).onDateDialogPositiveClick(this.fragment);
      }
   }
