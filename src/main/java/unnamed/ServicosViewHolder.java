package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.listas.ListModelServicos;

/**
 * Holds one servicos row's icon and two text views.
 */
public final class ServicosViewHolder
{
	final ListModelServicos model;
	public ImageView icon;
	public TextView firstView;
	public TextView secondView;

	private ServicosViewHolder(ListModelServicos model)
	{
		this.model = model;
	}

	public ServicosViewHolder(ListModelServicos model, byte unused)
	{
		this(model);
	}
}
