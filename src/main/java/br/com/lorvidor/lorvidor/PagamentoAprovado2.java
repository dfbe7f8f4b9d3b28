/*
 * Shows a payment confirmation on the same layout as PagamentoAprovado, but its title, receipt and
 * bold text come from intent extras rather than from EXTRAS. Each extra that is absent is shown as
 * an empty string. The date view is cleared as in PagamentoAprovado, and the back key sets
 * FINALIZAR and finishes.
 */
package br.com.lorvidor.lorvidor;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.wps.WpsActivity;

import unnamed.PagamentoAprovado2CloseClickListener;

public class PagamentoAprovado2 extends WpsActivity {

	/**
	 * TEXTO_COMPROVANTE fills the receipt view, TEXTO_TITULO the textPagTicket view and
	 * TEXTO_NEGRITO the textTicket view.
	 */
	public static final String TEXTO_COMPROVANTE = "TEXTO_COMPROVANTE";

	public static final String TEXTO_TITULO = "TEXTO_TITULO";

	public static final String TEXTO_NEGRITO = "TEXTO_NEGRITO";

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_pagamento_aprovado);
		Button btFinalizar = (Button) findViewById(R.id.btFinalizar);
		btFinalizar.setOnClickListener(new PagamentoAprovado2CloseClickListener(this));

		final TextView tvData = (TextView) this.findViewById(R.id.textData);

		tvData.setText("");

		Util.arrumarVisibilidadeDosTextViews(tvData);

		final Intent intent = this.getIntent();

		final String textoTitulo = getStringExtraOrDefault(intent, TEXTO_TITULO, "");

		final String textoComprovante = getStringExtraOrDefault(intent, TEXTO_COMPROVANTE, "");

		final String textoNegrito = getStringExtraOrDefault(intent, TEXTO_NEGRITO, "");

		((TextView) findViewById(R.id.editComprovante)).setText(textoComprovante);

		((TextView) findViewById(R.id.textPagTicket)).setText(textoTitulo);

		((TextView) findViewById(R.id.textTicket)).setText(textoNegrito);
	}

	/**
	 * The default only applies when the key is absent. A key that is present with a null or
	 * non-String value still yields null from getStringExtra.
	 */
	private static String getStringExtraOrDefault(Intent intent, String key, String defaultValue) {

		if (intent.hasExtra(key)) {

			return intent.getStringExtra(key);
		}

		return defaultValue;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles back like PagamentoAprovado: FINALIZAR is set as the result on key down, and the
		// event is consumed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			setResult(FINALIZAR);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public int getRequestNumber() {
		return PAGAMENTO_APROVADO_REQUEST;
	}

}
