/*
 * Shows an account statement screen from a RetornoExtrato passed in the launching intent. It
 * displays the current balance as a Moeda, then builds one running balance in cents per movement
 * by working back from that balance. The movements and those balances go together to a
 * ListModelExtrato that feeds the list view.
 */
package br.com.lorvidor.lorvidor;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.listas.ListModelExtrato;
import br.com.lorvidor.lorvidor.objetos.Moeda;
import br.com.lorvidor.lorvidor.objetos.RetornoExtrato;
import br.com.lorvidor.lorvidor.objetos.RetornoMovimentacao;
import br.com.lorvidor.lorvidor.objetos.RetornoMovimentacao.TipoMovimentacao;
import br.com.lorvidor.lorvidor.wps.WpsActivity;

import java.util.List;

import unnamed.ExtratoCloseClickListener;

public class CredenciadosExtrato extends WpsActivity {

	/**
	 * Intent extra key under which the caller must put a RetornoExtrato; without it
	 * getSerializableExtra returns null and onCreate fails on the first use of extrato.
	 */
	public final static String EXTRATO = "EXTRATO";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_credenciado_extrato);

		findViewById(R.id.btvoltar).setOnClickListener(new ExtratoCloseClickListener(this));

		final RetornoExtrato extrato = (RetornoExtrato) this.getIntent().getSerializableExtra(EXTRATO);

		((TextView) findViewById(R.id.valor)).setText(new Moeda(extrato.getSaldo()).toString());

		final List<RetornoMovimentacao> movimentacoes = extrato.getMovimentacoes();

		// Converts the balance to whole cents, rounded, so a double like 0.29 * 100 = 28.999…
		// becomes 29.
		final long saldo = Math.round(extrato.getSaldo() * (double) 100);

		// With no movements this stays a zero-length array, so the adapter gets a balance array
		// matching the empty movement list.
		long saldos[] = new long[0];

		if (movimentacoes.size() > 0) {
			saldos = new long[movimentacoes.size()];

			// Entry i holds the balance just after movement i, taking index 0 as the movement that
			// produced the current balance.
			saldos[0] = saldo;

			// Reconstructs the balance before each movement, working back from the current balance
			for (int i = 1; i < movimentacoes.size(); i++) {
				// Movement i-1 is undone to get the balance after movement i: a recharge is
				// subtracted and a usage added back, bonus included. Example: 12.50 gives 1250
				// cents; a usage of 3.00 with no bonus at index 0 makes saldos[1] = 1550.
				final RetornoMovimentacao mov = movimentacoes.get(i - 1);
				if (mov.getTipo() == TipoMovimentacao.RECARGA)
					saldos[i] = Math.round(saldos[i - 1] - ((mov.getValor() + mov.getBonus()) * (double) 100));
				else if (mov.getTipo() == TipoMovimentacao.UTILIZACAO)
					saldos[i] = Math.round(saldos[i - 1] + ((mov.getValor() + mov.getBonus()) * (double) 100));
				else if (mov.getTipo() == TipoMovimentacao.NAO_CONFIRMADO)
					saldos[i] = saldos[i - 1];
			}
		}

		final ListModelExtrato list = new ListModelExtrato(this.getActivity(), extrato.getMovimentacoes(), saldos);

		((ListView) findViewById(R.id.list)).setAdapter(list);
	}

	@Override
	public int getRequestNumber() {
		return 0;
	}

}
