package br.com.lorvidor.lorvidor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.wps.WpsActivity;

import unnamed.CancelarAprovadoClickListener;

/**
 * Shows the outcome of adding credit. When EXTRAS reports approval, it displays the receipt and
 * the credited card number formatted by Util.formatarCartaoDebito; otherwise it shows EXTRAS'
 * message in the receipt field. The back key returns FINALIZAR and finishes, so a caller that
 * checks for FINALIZAR can close as well.
 */
public class CartoesDebitoPagamentoAprovado extends WpsActivity {
    public static final int REQUEST_NUMBER = 18;
    private final View.OnClickListener cancelarAprovadoListener = new CancelarAprovadoClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_pagamento_aprovado);

        Button btFinalizar = (Button) findViewById(R.id.btFinalizar);
        btFinalizar.setOnClickListener(cancelarAprovadoListener);

        TextView textPagTicket = (TextView) findViewById(R.id.textPagTicket);
        textPagTicket.setText(getString(R.string.adicionar_saldo));

        final TextView editComprovante = (TextView) findViewById(R.id.editComprovante);

        final TextView textData = (TextView) findViewById(R.id.textData);

        final TextView textTicket = (TextView) findViewById(R.id.textTicket);

        if (EXTRAS.isAprovado()) {
            editComprovante.setText(EXTRAS.getComprovante());
            // The date label is cleared on approval; on failure it and the ticket label keep their
            // layout text.
            textData.setText("");
            textTicket.setText(getString(R.string.cartao_debito_creditado) + " " + Util.formatarCartaoDebito(EXTRAS.getCartaoDebido()));
        } else {
            // On failure only the receipt field changes, holding the message instead of a receipt.
            editComprovante.setText(EXTRAS.getMensagem());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is handled; returning true consumes it so the default back
        // handling does not also run, and other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(FINALIZAR);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getRequestNumber() {
        return REQUEST_NUMBER;
    }
}
