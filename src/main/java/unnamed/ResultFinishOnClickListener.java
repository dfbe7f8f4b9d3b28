/*
 * Dialog button handler that ends the activity with the Constantes.FINALIZAR result code.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import br.com.lorvidor.lorvidor.utils.Constantes;

public final class ResultFinishOnClickListener implements DialogInterface.OnClickListener
{
	final Activity activity;

	public ResultFinishOnClickListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The result is set before finish so that the calling activity receives FINALIZAR.
		activity.setResult(Constantes.FINALIZAR);
		activity.finish();
	}
}
