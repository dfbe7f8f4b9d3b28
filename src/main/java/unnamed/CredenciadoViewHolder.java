/*
 * Holds one credenciado row's views: the icon, the name, value and titular texts, and the remove,
 * add and query buttons, together with the list model.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.listas.ListModelCredenciados;

public final class CredenciadoViewHolder
{
	final ListModelCredenciados model;
	public ImageView icon;
	public TextView nameView;
	public TextView valueView;
	public TextView titularView;
	public View buttonRemoveView;
	public View buttonAddView;
	public View buttonQueryView;

	public CredenciadoViewHolder(ListModelCredenciados model)
	{
		this.model = model;
	}
}
