/*
 * Click handler for a credenciado row's remove button that asks for confirmation before deleting.
 * When the model allows clicks, it locks them and shows a dialog naming the matricula. "Sim" runs
 * CredenciadoConfirmRemoveListener, which removes the entry at this position, saves the list and
 * unlocks. "Cancelar" and the dismiss listener only unlock. All three handlers reach the model,
 * credenciado and position through this object.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.listas.ListModelCredenciados;
import br.com.lorvidor.lorvidor.objetos.Credenciado;

public final class CredenciadoRemoveClickListener implements View.OnClickListener
{
	final ListModelCredenciados model;
	final Credenciado credenciado;
	/**
	 * Index into the model's credenciados list; the confirm handler passes it to remove.
	 */
	final int position;

	public CredenciadoRemoveClickListener(ListModelCredenciados model, Credenciado credenciado,
		int position)
	{
		this.model = model;
		this.credenciado = credenciado;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		if (model.isPodeClicar()) {

			// Locking before the dialog is built stops a second tap from opening another
			// confirmation dialog.
			model.setPodeClicar(false);

			AlertDialog dialog = new AlertDialog.Builder(ListModelCredenciados.getActivity(model),
				R.style.WpsAlertDialogStyle).create();

			dialog.setTitle("Remover");
			dialog.setMessage("Deseja remover a matricula '" + credenciado.getMatricula() +
				"' deste dispositivo?");
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Sim",
				new CredenciadoConfirmRemoveListener(this));
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar",
				new CredenciadoCancelListener(this));
			// The dismiss handler runs whenever the dialog closes, so clicks are restored even
			// when it is closed without either button.
			dialog.setOnDismissListener(new CredenciadoDismissListener(this));
			dialog.show();

		}
	}
}
