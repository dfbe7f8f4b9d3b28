/*
 * Shows the result of a payment using the EXTRAS object reachable through the base class. An
 * approved payment shows its receipt and paid ticket number; otherwise only the message is shown.
 * Pressing back or the finish button ends the screen; the back path sets the FINALIZAR result so
 * the caller can close as well.
 */
package br.com.lorvidor.lorvidor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.wps.WpsActivity;

import unnamed.PagamentoAprovadoCloseClickListener;

public class PagamentoAprovado extends WpsActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_pagamento_aprovado);

		final Button btFinalizar = (Button) findViewById(R.id.btFinalizar);
		btFinalizar.setOnClickListener(finishListener);

		TextView tvTexto = (TextView) findViewById(R.id.editComprovante);

		final TextView tvData = (TextView) this.findViewById(R.id.textData);

		final TextView tvTicket = (TextView) this.findViewById(R.id.textTicket);

		// The date text is emptied before it is passed to the visibility helper, so the helper
		// always sees an empty date view.
		tvData.setText("");
		
		Util.arrumarVisibilidadeDosTextViews(tvData);

		if (EXTRAS.isAprovado()) {

			tvTexto.setText(EXTRAS.getComprovante());
			// The ticket line is the ticket_pago string, a space, then the ticket number.
			tvTicket.setText(this.getString(R.string.ticket_pago) + " " + String.valueOf(EXTRAS.getTicketPago()));
		} else {
			// In the rejected path the ticket view keeps its layout text, since it is never set.
			tvTexto.setText(EXTRAS.getMensagem());
		}
	}

	private final View.OnClickListener finishListener = new PagamentoAprovadoCloseClickListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the ACTION_DOWN event of back is handled. Setting FINALIZAR before finish lets a
		// caller such as PagamentoCartao, which finishes on FINALIZAR for its own request code,
		// close in turn.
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
