/*
 * Handles the confirm button of the prepaid card removal dialog by removing the owner's button and
 * card, redrawing and persisting the list.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.listas.ListModelCartoesPrePago;
import br.com.lorvidor.lorvidor.utils.Util;

final class PrepaidCardConfirmRemoveListener implements DialogInterface.OnClickListener
{
	final PrepaidCardRemoveClickListener owner;

	PrepaidCardConfirmRemoveListener(PrepaidCardRemoveClickListener listener)
	{
		owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Both the button object and the card at index position are removed, keeping the two lists
		// aligned before notifyDataSetChanged redraws.
		ListModelCartoesPrePago.getButtons(owner.model).remove(owner.button);
		ListModelCartoesPrePago.getCartoes(owner.model).remove(owner.position);

		owner.model.notifyDataSetChanged();

		// The reduced card list is saved under "CARTOESPREPAGO" so the stored data matches what is
		// shown.
		Util.saveCryptJsonVar(ListModelCartoesPrePago.getActivity(owner.model),
			ListModelCartoesPrePago.getCartoes(owner.model), "CARTOESPREPAGO");
		owner.model.setPodeClicar(true);
	}
}
