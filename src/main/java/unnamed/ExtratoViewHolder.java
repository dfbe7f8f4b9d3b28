/*
 * Holds the root layout and the tipo, valor, data and total text views of one statement row,
 * together with its list model.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.listas.ListModelExtrato;

public final class ExtratoViewHolder
{
	final ListModelExtrato model;
	public RelativeLayout root;
	public TextView tipoView;
	public TextView valorView;
	public TextView dataView;
	public TextView totalView;

	public ExtratoViewHolder(ListModelExtrato model)
	{
		this.model = model;
	}
}
