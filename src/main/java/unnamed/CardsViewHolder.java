/*
 * Holds the icon, title and button views of one row in the card list, together with the
 * ListModelCartoes model the row belongs to.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.listas.ListModelCartoes;

public final class CardsViewHolder
{
	final ListModelCartoes model;
	public ImageView icon;
	public TextView title;
	public ImageButton button;

	public CardsViewHolder(ListModelCartoes model)
	{
		this.model = model;
	}
}
