/*
 * Relays the date dialog's negative button to the fragment's listener through
 * onDateDialogNegativeClick, passing the fragment so the host can react.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.dialog.DateDialogFragment;

public final class DateDialogCancelListener implements DialogInterface.OnClickListener {
      final DateDialogFragment fragment;

      public DateDialogCancelListener(DateDialogFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public final void onClick(DialogInterface dialog, int which) {
         DateDialogFragment.getListener(this.fragment).onDateDialogNegativeClick(this.fragment);
      }
   }
