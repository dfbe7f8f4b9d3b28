/*
 * Binds one grid cell per sector, reusing inflated cells through a holder kept in the view's tag.
 * Each bind fills the name, forecast line and a price list, then builds a fresh animator that runs
 * the progress bar from zero to the occupied share while the listeners update the free-space
 * counter. The animator is started later by posting it to the cell, not inline.
 */
package br.com.lorvidor.lorvidor.listas;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.objetos.EstatisticaSetor;
import br.com.lorvidor.lorvidor.objetos.Moeda;
import br.com.lorvidor.lorvidor.objetos.TabelaPreco;

import java.util.List;

import unnamed.AnimationHolder;
import unnamed.AnimatorStartRunnable;
import unnamed.CountdownEndListener;
import unnamed.CountdownUpdateListener;
import unnamed.LotacaoViewHolder;

/**
 * Grade de lotação: uma célula por setor, com a ocupação animada na barra enquanto o contador de
 * vagas livres desce da capacidade até as vagas que restam.
 */
public class GridModelLotacao extends ArrayAdapter<EstatisticaSetor> {
	/**
	 * A barra vai de 0 a 100% em milésimos, a escala que CountdownUpdateListener espera.
	 */
	private static final int ESCALA = 100000;
	private LayoutInflater inflater;
	/**
	 * The same list passed to the ArrayAdapter, so positions here match the adapter's count.
	 */
	private List<EstatisticaSetor> setores;

	public GridModelLotacao(Activity activity, List<EstatisticaSetor> setores) {
		super(activity, R.layout.buttongridlayout_lotacao, setores);

		this.setores = setores;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View getView(int position, View view, ViewGroup parent) {
		View viewToUse = null;
		LotacaoViewHolder holder = null;
		EstatisticaSetor setor = setores.get(position);

		// Inflate and look up child views only for a new cell; recycled cells reuse the holder
		// stored in their tag.
		if (view == null) {
			viewToUse = inflater.inflate(R.layout.buttongridlayout_lotacao, parent, false);

			holder = new LotacaoViewHolder();
			holder.label = (TextView) viewToUse.findViewById(R.id.setor);
			holder.garagem = (TextView) viewToUse.findViewById(R.id.vagas_texto);
			holder.progress = (ProgressBar) viewToUse.findViewById(R.id.progress_bar);
			holder.detalhe = (TextView) viewToUse.findViewById(R.id.previsao);
			holder.valor = (TextView) viewToUse.findViewById(R.id.valor);
			viewToUse.setTag(holder);
		} else {
			viewToUse = view;
			holder = (LotacaoViewHolder) view.getTag();
		}

		// Both values are truncated to int; occupied is capped at the maximum, so 60 of 50 shows
		// as 50 and the bar never passes full.
		int total = (int) setor.getLotacaoMax();
		int ocupadas = (int) Math.min(setor.getLotacaoCurr(), total);
		holder.label.setText(setor.getNome());
		holder.detalhe.setText("Previsão: " + setor.getPrevisaoLotacao() + " às " + setor.getHorarioPrevisao());

		// One line per price table entry; trim drops the trailing newline, and a null table leaves
		// the text empty.
		StringBuilder precos = new StringBuilder();
		if (setor.getTabelaPreco() != null) {
			for (TabelaPreco preco : setor.getTabelaPreco()) {
				precos.append(preco.getDetalhe()).append(": ").append(new Moeda(preco.getValor())).append('\n');
			}
		}
		holder.valor.setText(precos.toString().trim());

		// Progress is reset because a recycled cell may still show the previous sector's fill
		// before its animation runs.
		holder.progress.setMax(ESCALA);
		holder.progress.setProgress(0);
		// The counter text starts at the full capacity; the listeners take it down from there.
		holder.garagem.setText(String.valueOf(total));
		AnimationHolder animacao = new AnimationHolder();
		// Target fill is occupied times ESCALA over total, multiplied as long to avoid int
		// overflow: 30 of 120 gives 3000000 / 120 = 25000, a quarter of the bar. A zero capacity
		// targets 0 instead of dividing by zero.
		animacao.animator = ObjectAnimator.ofInt(holder.progress, "progress", 0,
				total == 0 ? 0 : (int) ((long) ocupadas * ESCALA / total));
		animacao.animator.addUpdateListener(new CountdownUpdateListener(total, holder.garagem));
		animacao.animator.addListener(new CountdownEndListener(total, ocupadas, holder.garagem));
		// The start goes through the cell's message queue, so it runs on the UI thread after this
		// getView returns.
		viewToUse.post(new AnimatorStartRunnable(this, animacao));

		return viewToUse;
	}
}
