package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.listas.ListModelPagamentos;

/**
 * Holds one pagamentos row's icon and four text views.
 */
public final class PagamentosViewHolder
{
	final ListModelPagamentos model;
	public ImageView icon;
	public TextView firstView;
	public TextView secondView;
	public TextView thirdView;
	public TextView fourthView;

	private PagamentosViewHolder(ListModelPagamentos model)
	{
		this.model = model;
	}

	public PagamentosViewHolder(ListModelPagamentos model, byte unused)
	{
		this(model);
	}
}
