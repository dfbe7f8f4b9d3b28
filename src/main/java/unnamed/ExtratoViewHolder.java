package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.listas.ListModelExtrato;

/**
 * Holds one extrato row's root layout and four text views.
 */
public final class ExtratoViewHolder
{
	final ListModelExtrato model;
	public RelativeLayout root;
	public TextView firstView;
	public TextView thirdView;
	public TextView secondView;
	public TextView fourthView;

	private ExtratoViewHolder(ListModelExtrato model)
	{
		this.model = model;
	}

	public ExtratoViewHolder(ListModelExtrato model, byte unused)
	{
		this(model);
	}
}
