/*
 * Adapts ListButtonCartoes items for a spinner, showing each item's cartaoMascarado text next to
 * its imagemBandeira drawable. The closed spinner and its drop-down share one layout and one
 * binding, because getDropDownView delegates to getView. getView reuses a SpinnerCartoesViewHolder
 * kept in the view tag.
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

import unnamed.SpinnerCartoesViewHolder;

public class SpinnerCartoesAdapter extends ArrayAdapter<ListButtonCartoes> {
	private LayoutInflater inflater;
	private List<ListButtonCartoes> cartoes;

	public SpinnerCartoesAdapter(Activity activity, List<ListButtonCartoes> cartoes) {
		// The text view id tells ArrayAdapter where its default binding would put the text. The
		// getView override below binds both views itself.
		super(activity, R.layout.buttonspinner_cartoes, R.id.cartao_mascarado, cartoes);

		this.cartoes = cartoes;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getDropDownView(int position, View view, ViewGroup parent) {
		// Delegating makes drop-down rows match the selected-item view, icon included, instead of
		// ArrayAdapter's text-only drop-down rows.
		return getView(position, view, parent);
	}

	public View getView(int position, View view, ViewGroup parent) {
		View viewToUse = null;
		SpinnerCartoesViewHolder holder = null;
		ListButtonCartoes cartao = cartoes.get(position);

		if (view == null) {
			viewToUse = inflater.inflate(R.layout.buttonspinner_cartoes, parent, false);

			holder = new SpinnerCartoesViewHolder(this);
			holder.label = (TextView) viewToUse.findViewById(R.id.cartao_mascarado);
			holder.icon = (ImageView) viewToUse.findViewById(R.id.imagem_bandeira);
			viewToUse.setTag(holder);
		} else {
			viewToUse = view;
			holder = (SpinnerCartoesViewHolder) view.getTag();
		}

		holder.label.setText(cartao.getCartaoMascarado());
		// This sets the drawable the item already holds, so no resource lookup or image loading
		// happens here.
		holder.icon.setImageDrawable(cartao.getImagemBandeira());

		return viewToUse;
	}
}
