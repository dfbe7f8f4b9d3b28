/*
 * Holds the icon and the label and subtitle text views of one service row, together with its list
 * model.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.listas.ListModelServicos;

public final class ServicosViewHolder
{
	final ListModelServicos model;
	public ImageView icon;
	public TextView labelView;
	public TextView subtituloView;

	public ServicosViewHolder(ListModelServicos model)
	{
		this.model = model;
	}
}
