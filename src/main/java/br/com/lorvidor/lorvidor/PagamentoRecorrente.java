/*
 * Shows the ticket, how long it has been parked and the remaining amount for a recurring customer,
 * and collects an RPS (CPF or CNPJ) and a password. Ticket data is read from EXTRAS, and the
 * formatted amount and the RPS are written back to it. The confirm button starts
 * PagarRecorrenteTask with the RPS and password. The "outro" button validates the fields and then
 * moves to card payment. The listeners and the task sit in another package and reach the private
 * state through the static accessors.
 */
package br.com.lorvidor.lorvidor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.wps.WpsActivity;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

import unnamed.RecorrenteConfirmarClickListener;
import unnamed.PagarRecorrenteTask;
import unnamed.RecorrenteFinalizarClickListener;
import unnamed.RecorrenteOutroClickListener;

/**
 * Informações referentes a clientes recorrentes, como RPS e senha
 */
public class PagamentoRecorrente extends WpsActivity {
    private TextView textValor;
    private TextView textTicket;
    private TextView textPermanencia;
    private EditText editRps;
    private EditText editSenha;
    private Button btOutro;
    private Button btRetornar;
    private Button btConfirmar;
    private ImageView imagemTicket;
    private NumberFormat valorFormat;
    private final View.OnClickListener listenerConfirmar = new RecorrenteConfirmarClickListener(this);
    private final View.OnClickListener listenerRetornar = new RecorrenteFinalizarClickListener(this);
    private final View.OnClickListener listenerOutro = new RecorrenteOutroClickListener(this);

    public PagamentoRecorrente() {
        // The "0.00" pattern always gives two decimals, using the separator of the default locale.
        valorFormat = new DecimalFormat("0.00");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_pagamento_recorrente);

        btConfirmar = (Button)findViewById(R.id.btConfirmar);
        btOutro = (Button)findViewById(R.id.btOutro);
        btRetornar = (Button)findViewById(R.id.btRetornar);

        editRps = (EditText) findViewById(R.id.editRPS);
        editSenha = (EditText) findViewById(R.id.editSenha);
        textValor = (TextView) findViewById(R.id.textValor);
        textTicket = (TextView) findViewById(R.id.textTicket);
        textPermanencia = (TextView) findViewById(R.id.textPermanencia);
        imagemTicket = (ImageView) findViewById(R.id.imagemticket);

        btConfirmar.setOnClickListener(listenerConfirmar);
        btOutro.setOnClickListener(listenerOutro);
        btRetornar.setOnClickListener(listenerRetornar);

        textTicket.setText(EXTRAS.getTicket());
        // Parking time runs from EXTRAS.getData() to the current clock time, whereas
        // PagamentoTicket measures it up to the query time.
        textPermanencia.setText(Util.diferencaHoras(new Date().getTime(), EXTRAS.getData()));
        // Amounts are in cents: tariff 1500 with 500 already paid gives 1000, which is shown as
        // prefix + "10.00" + suffix. A negative remainder is painted red.
        double tarifa = EXTRAS.getTarifa() - EXTRAS.getTarifaPaga();
        if (tarifa < 0) textValor.setTextColor(Color.RED);

        String valor = getString(R.string.moeda_prefixo) + valorFormat.format(tarifa / 100.0) + getString(R.string.moeda_sufixo);
        // Only an exact zero is replaced by a label: "no tariff" when the full tariff is 0,
        // otherwise "paid". A negative remainder stays as a number, such as -2.50.
        if (tarifa == 0) valor = EXTRAS.getTarifa() == 0 ? getString(R.string.ticket_sem_tarifa) : getString(R.string.ticketpago);
        textValor.setText(valor);

        // The displayed string, not the numeric amount, is what gets stored with setPagamento.
        EXTRAS.setPagamento(valor);

        // The confirm button shows two lines: the label, then the masked card number.
        btConfirmar.setText(getString(R.string.confirmar) + "\n" + EXTRAS.getCartaoMascarado());

        Glide.with(getActivity()).load(EXTRAS.getLogoLink()).into(imagemTicket);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only FINALIZAR for this screen's own request code is acted on. It is passed up to this
        // activity's caller with setResult before finishing, and any other result is ignored.
        if (requestCode == getRequestNumber() && resultCode == FINALIZAR) {
            setResult(FINALIZAR);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both buttons are enabled again each time the screen returns to the foreground, undoing
        // the disable in iniciarPagamento.
        btConfirmar.setEnabled(true);
        btOutro.setEnabled(true);
    }

    /**
     * Checks run in order: an exactly settled ticket returns TICKET_PAGO, then the RPS, then the
     * password, and 0 means valid. For example, an empty RPS with password "1234" gives 0, while
     * RPS "123" gives RPS_INVALIDO.
     */
    private int validarPagamento() {
        String cpf;
        if (EXTRAS.getTarifa() - EXTRAS.getTarifaPaga() == 0) return ErrosDialogs.TICKET_PAGO;
        cpf = editRps.getText().toString();
        // An empty RPS is accepted; only non-empty text has to be a valid CPF or CNPJ.
        if (!Util.isCpfCnpj(cpf) && cpf.length() != 0) return ErrosDialogs.RPS_INVALIDO;
        if (editSenha.getText().toString().length() == 0) return ErrosDialogs.SENHA_OBRIGATORIA;
        return 0;
    }

    private void iniciarPagamento() {
        // Confirm is disabled before the task starts, so repeated taps cannot submit twice while
        // it runs.
        btConfirmar.setEnabled(false);
        new PagarRecorrenteTask(this).execute(editRps.getText(), editSenha.getText());
    }

    public void prosseguir() {
        int code = validarPagamento();
        // Both 0 and code 12 fall through to the card screen; any other code shows an error dialog
        // that references btOutro.
        if (code != 0 && code != 12)
            Dialogs.alertaErros(code, this.getActivity(), new int[]{R.id.btOutro});
        else {
            // The RPS text is saved in EXTRAS before the card payment screen opens.
            EXTRAS.setRps(editRps.getText().toString());
            telaPagamentoCartao();
        }
    }

    @Override
    public int getRequestNumber() {
        return PAGAMENTO_RECORRENTE_REQUEST;
    }

    public static Button botaoConfirmar(PagamentoRecorrente a) {
        return a.btConfirmar;
    }

    public static Button botaoOutro(PagamentoRecorrente a) {
        return a.btOutro;
    }

    /**
     * This starts the payment without calling validarPagamento; validation is reachable separately
     * through validar.
     */
    public static void confirmarPagamento(PagamentoRecorrente a) {
        a.iniciarPagamento();
    }

    public static void pagarOutro(PagamentoRecorrente a) {
        a.prosseguir();
    }

    public static int validar(PagamentoRecorrente a) {
        return a.validarPagamento();
    }

    public static AlertDialog progresso(PagamentoRecorrente a) {
        return a.dialog;
    }
}
