/*
 * Holds one prepaid card row's views: the icon, the name, value and subtitle texts, and the
 * remove, add and query buttons, together with the list model.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.listas.ListModelCartoesPrePago;

public final class PrepaidCardViewHolder
{
	final ListModelCartoesPrePago model;
	public ImageView icon;
	public TextView nameView;
	public TextView valueView;
	public TextView subtitleView;
	public View buttonRemoveView;
	public View buttonAddView;
	public View buttonQueryView;

	public PrepaidCardViewHolder(ListModelCartoesPrePago model)
	{
		this.model = model;
	}
}
