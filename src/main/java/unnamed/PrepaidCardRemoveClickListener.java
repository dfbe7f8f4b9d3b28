/*
 * Click handler for a prepaid card row's remove button that asks for confirmation before deleting.
 * When the model allows clicks, it locks them and shows a dialog naming the formatted card. "Sim"
 * runs PrepaidCardConfirmRemoveListener, which removes the button and the card at this position,
 * saves the list and unlocks. "Cancelar" and the dismiss listener only unlock. Those handlers read
 * the model, button and position from this object.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.listas.ListButtonCartoesPrePago;
import br.com.lorvidor.lorvidor.listas.ListModelCartoesPrePago;
import br.com.lorvidor.lorvidor.utils.Util;

public final class PrepaidCardRemoveClickListener implements View.OnClickListener
{
	final ListModelCartoesPrePago model;
	/**
	 * The row's button object; it supplies the card shown in the message and is removed from the
	 * model's button list on confirmation.
	 */
	final ListButtonCartoesPrePago button;
	/**
	 * Index of the card in the model's list, used by the confirm handler to remove it.
	 */
	final int position;

	public PrepaidCardRemoveClickListener(ListModelCartoesPrePago model,
		ListButtonCartoesPrePago button, int position)
	{
		this.model = model;
		this.button = button;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		if (ListModelCartoesPrePago.isPodeClicar(model)) {

			// Locking before the dialog is built stops a second tap from opening another
			// confirmation dialog.
			model.setPodeClicar(false);

			AlertDialog alertDialog = new AlertDialog.Builder(
				ListModelCartoesPrePago.getActivity(model),
				R.style.WpsAlertDialogStyle).create();
			alertDialog.setTitle("Remover Cart\u00e3o");
			alertDialog.setMessage("Deseja remover o cart\u00e3o "
				+ Util.formatarCartaoDebito(button.getCartao()) + "?");
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Sim",
				new PrepaidCardConfirmRemoveListener(this));
			alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar",
				new PrepaidCardCancelListener(this));
			// The dismiss handler restores clicks however the dialog closes, including when no
			// button is pressed.
			alertDialog.setOnDismissListener(new PrepaidCardDismissListener(
				this));
			alertDialog.show();
		}
	}
}
