/*
 * Shows ListButtonPagamentos items as non-clickable rows with a logo loaded through Glide and four
 * text fields: garagem, label, sublabel and tipo do pagamento. getView inflates a row only when no
 * recycled view is given and keeps its child views in a PagamentosViewHolder set as the tag. Every
 * field is rebound on each call.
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

import com.bumptech.glide.Glide;

import java.util.List;

import unnamed.PagamentosViewHolder;

public class ListModelPagamentos extends ArrayAdapter<ListButtonPagamentos> {
	private LayoutInflater inflater;
	/**
	 * This is the same list reference passed to the superclass, and getView reads it directly by
	 * position.
	 */
	private List<ListButtonPagamentos> pagamentos;

	public ListModelPagamentos(Activity activity, List<ListButtonPagamentos> pagamentos) {
		super(activity, R.layout.buttonlistlayout_pagamentos, pagamentos);

		this.pagamentos = pagamentos;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	public View getView(int position, View view, ViewGroup parent) {
		View viewToUse = null;
		PagamentosViewHolder holder = null;
		ListButtonPagamentos pagamento = pagamentos.get(position);

		if (view == null) {
			viewToUse = inflater.inflate(R.layout.buttonlistlayout_pagamentos, parent, false);

			holder = new PagamentosViewHolder(this);
			holder.icon = (ImageView) viewToUse.findViewById(R.id.btlogo);
			holder.garagemView = (TextView) viewToUse.findViewById(R.id.garagem);
			holder.labelView = (TextView) viewToUse.findViewById(R.id.label);
			holder.sublabelView = (TextView) viewToUse.findViewById(R.id.sublabel);
			holder.tipoView = (TextView) viewToUse.findViewById(R.id.labelnegrito);
			viewToUse.setTag(holder);
		} else {
			viewToUse = view;
			holder = (PagamentosViewHolder) view.getTag();
		}

		// Glide is bound to the adapter's context here. Loading into the reused ImageView replaces
		// any logo from the row's previous item.
		Glide.with(getContext())
				.load(pagamento.getLogoLink())
				.into(holder.icon);

		holder.garagemView.setText(pagamento.getGaragem());
		holder.labelView.setText(pagamento.getLabel());
		holder.sublabelView.setText(pagamento.getSublabel());
		holder.tipoView.setText(pagamento.getTipoDoPagamento());

		return viewToUse;
	}
}
