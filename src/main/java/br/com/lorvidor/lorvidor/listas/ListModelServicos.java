/*
 * Shows ListButtonServicos items as rows with a drawable resource icon, a name and an optional
 * subtitulo. Rows reuse a ServicosViewHolder kept in the view tag. A single enabled flag, read by
 * isEnabled, switches every row on or off at once.
 */
package br.com.lorvidor.lorvidor.listas;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.R;

import java.util.List;

import unnamed.ServicosViewHolder;

public class ListModelServicos extends ArrayAdapter<ListButtonServicos> {
	private LayoutInflater inflater;
	private List<ListButtonServicos> servicos;
	/**
	 * Starts as true. The one flag covers the whole list and is changed through setEnabled.
	 */
	private boolean enabled = true;

	public ListModelServicos(Activity activity, List<ListButtonServicos> servicos) {
		super(activity, R.layout.buttonlistlayout_servicos, servicos);

		this.servicos = servicos;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View getView(int position, View view, ViewGroup parent) {
		View viewToUse = null;
		ServicosViewHolder holder = null;
		ListButtonServicos servico = servicos.get(position);

		if (view == null) {
			viewToUse = inflater.inflate(R.layout.buttonlistlayout_servicos, parent, false);

			holder = new ServicosViewHolder(this);
			holder.icon = (ImageView) viewToUse.findViewById(R.id.btlogo);
			holder.labelView = (TextView) viewToUse.findViewById(R.id.label);
			holder.subtituloView = (TextView) viewToUse.findViewById(R.id.subtitulo);
			viewToUse.setTag(holder);
		} else {
			viewToUse = view;
			holder = (ServicosViewHolder) view.getTag();
		}

		// getLogo is used as a drawable resource id, so the image is set directly without an image
		// loader.
		holder.icon.setImageResource(servico.getLogo());
		holder.labelView.setText(servico.getName());

		// A null or empty subtitulo hides the view with GONE so it takes no space. The visible
		// branch also resets visibility, because a recycled row may have been hidden for an
		// earlier item.
		if (servico.getSubtitulo() != null && servico.getSubtitulo().length() != 0) {
			holder.subtituloView.setVisibility(View.VISIBLE);
			holder.subtituloView.setText(servico.getSubtitulo());
		} else {
			holder.subtituloView.setVisibility(View.GONE);
		}

		return viewToUse;
	}

	@Override
	public boolean isEnabled(int position) {
		return this.enabled;
	}

	/**
	 * The flag affects every position alike, because isEnabled ignores its argument.
	 */
	public void setEnabled(boolean habilitado) {
		this.enabled = habilitado;
	}
}
