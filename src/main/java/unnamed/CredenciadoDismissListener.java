package unnamed;

import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.listas.ListModelCredenciados;

/**
 * Re-enables clicks on every close, including after either button.
 */
final class CredenciadoDismissListener implements DialogInterface.OnDismissListener
{
	final CredenciadoRemoveClickListener owner;

	CredenciadoDismissListener(CredenciadoRemoveClickListener listener)
	{
		owner = listener;
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		ListModelCredenciados.setPodeClicar2(owner.model, true);
	}
}
