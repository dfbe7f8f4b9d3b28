/*
 * Shows a non-clickable grid of statistics read from the intent extra EXTRA_ESTATISTICAS, adapted
 * through GridModelLotacao. The back button is wired to LotacaoCloseClickListener.
 */
package br.com.lorvidor.lorvidor;

import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;

import br.com.lorvidor.lorvidor.listas.GridModelLotacao;
import br.com.lorvidor.lorvidor.wps.WpsActivity;

import java.util.List;

import unnamed.LotacaoCloseClickListener;

public class Lotacao extends WpsActivity {

	public static final String EXTRA_ESTATISTICAS = "EXTRA_ESTATISTICAS";

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_lotacao);

		final GridView grid = (GridView) findViewById(R.id.listLotacao);
		grid.setClickable(false);

		((Button) findViewById(R.id.btvoltar)).setOnClickListener(new LotacaoCloseClickListener(this));

		final List estatisticas = (List) this.getIntent().getSerializableExtra(
			EXTRA_ESTATISTICAS);

		// When the extra is absent, the grid gets no adapter and shows nothing.
		if (estatisticas != null) {
			final GridModelLotacao gridModel = new GridModelLotacao(this, estatisticas);

			grid.setAdapter(gridModel);
		}
	}

	@Override
	public int getRequestNumber() {
		return 0;
	}

}
