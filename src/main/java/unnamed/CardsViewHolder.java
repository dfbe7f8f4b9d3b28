package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.listas.ListModelCartoes;

/**
 * Holds one row's icon, title and button views for ListModelCartoes.
 */
public final class CardsViewHolder
{
	final ListModelCartoes model;
	public ImageView icon;
	public TextView title;
	public ImageButton button;

	private CardsViewHolder(ListModelCartoes model)
	{
		this.model = model;
	}

	/**
	 * The byte argument is ignored; it only gives a public entry to the private constructor.
	 */
	public CardsViewHolder(ListModelCartoes model, byte unused)
	{
		this(model);
	}
}
