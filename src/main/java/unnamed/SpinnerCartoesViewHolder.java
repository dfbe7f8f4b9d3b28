/*
 * Holds the icon and label views of one card spinner entry, together with the adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.listas.SpinnerCartoesAdapter;

public final class SpinnerCartoesViewHolder
{
	final SpinnerCartoesAdapter adapter;
	public ImageView icon;
	public TextView label;

	public SpinnerCartoesViewHolder(SpinnerCartoesAdapter adapter)
	{
		this.adapter = adapter;
	}
}
