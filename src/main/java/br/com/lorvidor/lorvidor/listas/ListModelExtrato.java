/*
 * Lists RetornoMovimentacao items as non-clickable rows showing the tipo, the date, the valor with
 * its bonus, and a running total. The total comes from the parallel totais array at the same
 * position. Rows reuse an ExtratoViewHolder kept in the view tag. Amounts are formatted through
 * Moeda, RECARGA and UTILIZACAO rows get different value colors, and the background alternates by
 * position.
 */
package br.com.lorvidor.lorvidor.listas;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.objetos.Moeda;
import br.com.lorvidor.lorvidor.objetos.RetornoMovimentacao;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.ExtratoViewHolder;

public class ListModelExtrato extends ArrayAdapter<RetornoMovimentacao> {
	private LayoutInflater inflater;
	/**
	 * This array is indexed by the same position as the list, so it needs at least as many entries
	 * as there are items. Otherwise getView throws ArrayIndexOutOfBoundsException.
	 */
	private long[] totais;

	public ListModelExtrato(Activity activity, List<RetornoMovimentacao> movimentacoes, long[] totais) {
		super(activity, R.layout.buttonlistlayout_extrato, movimentacoes);

		this.totais = totais;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	public View getView(int position, View view, ViewGroup parent) {
		View viewToUse = null;
		ExtratoViewHolder holder = null;
		RetornoMovimentacao movimentacao = getItem(position);

		if (view == null) {
			viewToUse = inflater.inflate(R.layout.buttonlistlayout_extrato, parent, false);

			holder = new ExtratoViewHolder(this);
			holder.root = (RelativeLayout) viewToUse.findViewById(R.id.layoutPai);
			holder.tipoView = (TextView) viewToUse.findViewById(R.id.tipo);
			holder.dataView = (TextView) viewToUse.findViewById(R.id.data);
			holder.valorView = (TextView) viewToUse.findViewById(R.id.valor);
			holder.totalView = (TextView) viewToUse.findViewById(R.id.total);
			viewToUse.setTag(holder);
		} else {
			viewToUse = view;
			holder = (ExtratoViewHolder) view.getTag();
		}

		// The pattern gives day, month and four-digit year in the default locale, and a new
		// formatter is built on each call.
		DateFormat dt = new SimpleDateFormat("dd/MM/yyyy");
		holder.tipoView.setText(movimentacao.getTipo().toString());
		holder.dataView.setText(dt.format(movimentacao.getData()));
		// This is the default text for every tipo: the valor with a plus sign, followed by the
		// bonus in parentheses. The UTILIZACAO case below overwrites it with a minus-signed valor
		// and no bonus.
		holder.valorView.setText("+" + new Moeda(movimentacao.getValor().doubleValue()).toString() + " (Bonus: +" + new Moeda(movimentacao.getBonus().doubleValue()) + ")");
		holder.totalView.setText(new Moeda(totais[position]).toString());

		switch (movimentacao.getTipo()) {
			case RECARGA:
				holder.valorView.setTextColor(ContextCompat.getColor(getContext(), R.color.valor_positivo));
				break;
			case UTILIZACAO:
				holder.valorView.setTextColor(ContextCompat.getColor(getContext(), R.color.valor_negativo));
				holder.valorView.setText("-" + new Moeda(movimentacao.getValor().doubleValue()).toString());
				break;
		}

		// Positions 0, 2 and 4 get bg_darker, and positions 1, 3 and 5 get transparent. Both
		// branches set a color because a recycled row may still carry the other shade.
		if (position % 2 == 0) {
			holder.root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_darker));
		} else {
			holder.root.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
		}

		return viewToUse;
	}
}
