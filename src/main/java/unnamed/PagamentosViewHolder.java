/*
 * Holds the icon and the garagem, label, sublabel and tipo text views of one payment row, together
 * with its list model.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.listas.ListModelPagamentos;

public final class PagamentosViewHolder
{
	final ListModelPagamentos model;
	public ImageView icon;
	public TextView garagemView;
	public TextView labelView;
	public TextView sublabelView;
	public TextView tipoView;

	public PagamentosViewHolder(ListModelPagamentos model)
	{
		this.model = model;
	}
}
