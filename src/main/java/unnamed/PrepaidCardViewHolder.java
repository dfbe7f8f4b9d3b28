package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.listas.ListModelCartoesPrePago;

/**
 * Holds one prepaid-card row's views, which are assigned directly by the code that uses it.
 */
public final class PrepaidCardViewHolder
{
	final ListModelCartoesPrePago model;
	public ImageView icon;
	public TextView nameView;
	public TextView valueView;
	public TextView subtitleView;
	public View firstView;
	public View secondView;
	public View thirdView;

	private PrepaidCardViewHolder(ListModelCartoesPrePago model)
	{
		this.model = model;
	}

	/**
	 * The byte argument is ignored and only exposes the private constructor.
	 */
	public PrepaidCardViewHolder(ListModelCartoesPrePago model, byte unused)
	{
		this(model);
	}
}
