/*
 * Click handler for a credenciado row's add button that forwards that credenciado to the model's
 * listener through onAdicionar.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.listas.ListModelCredenciados;
import br.com.lorvidor.lorvidor.objetos.Credenciado;

public final class CredenciadoAddClickListener implements View.OnClickListener
{
	final ListModelCredenciados model;
	final Credenciado credenciado;

	public CredenciadoAddClickListener(ListModelCredenciados model, Credenciado credenciado)
	{
		this.model = model;
		this.credenciado = credenciado;
	}

	@Override
	public final void onClick(View v)
	{
		if (model.isPodeClicar()) {

			// The flag is cleared before the callback, so further taps on any button that checks
			// isPodeClicar do nothing until something sets it back to true.
			model.setPodeClicar(false);
			ListModelCredenciados.getListener(model).onAdicionar(credenciado);

		}
	}
}
