/*
 * Shows a ticket's number, garage, parking time and the remaining amount read from EXTRAS, with an
 * optional RPS field. The formatted amount is written back to EXTRAS. Continue and registered-card
 * clicks are handled by listener classes in another package, which reach the private widgets and
 * validarPagamento through the static accessors. The activity also receives the callbacks of
 * CartaoCadastradoDialogFragment. A positive click starts PagarTicketCartaoTask with the chosen
 * card and security code, and every other dialog callback enables the registered-card button
 * again.
 */
package br.com.lorvidor.lorvidor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.dialog.CartaoCadastradoDialogFragment;
import br.com.lorvidor.lorvidor.dialog.CartaoCadastradoDialogListener;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.wps.WpsFragmentActivity;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import unnamed.TicketPagarClickListener;
import unnamed.TicketCartaoClickListener;
import unnamed.PagarTicketCartaoTask;
import unnamed.TicketFinalizarClickListener;

public class PagamentoTicket extends WpsFragmentActivity implements CartaoCadastradoDialogListener {
    private NumberFormat valorFormat;

    private Button btContinuar;
    private Button btCartaoCadastrado;
    private Button btRetornar;
    private TextView textValor;
    private TextView textTicket;
    private TextView textPermanencia;
    private TextView textGaragem;
    private EditText editRps;
    private ImageView imagemTicket;
    private final View.OnClickListener listenerContinuar = new TicketPagarClickListener(this) ;
    private final View.OnClickListener listenerCartao = new TicketCartaoClickListener(this);
    private final View.OnClickListener listenerRetornar = new TicketFinalizarClickListener(this);

    public PagamentoTicket() {
        // Amounts are printed with exactly two decimals in the default locale's format.
        valorFormat = new DecimalFormat("0.00");
    }

    /**
     * Valida o RPS informado; retorna o código de erro ou 0 se válido
     */
    private int validarPagamento() {
        // Unlike PagamentoRecorrente, there is no password check: an exactly settled ticket fails,
        // an empty RPS passes, and non-empty text must be a CPF or CNPJ.
        if (EXTRAS.getTarifa() - EXTRAS.getTarifaPaga() == 0) return ErrosDialogs.TICKET_PAGO;
        String cpf = editRps.getText().toString();
        if (!Util.isCpfCnpj(cpf) && cpf.length() != 0) return ErrosDialogs.RPS_INVALIDO;
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_pagamento_ticket);

        btContinuar = (Button)findViewById(R.id.btContinuar);
        btCartaoCadastrado = (Button)findViewById(R.id.btCartaoCadastrado);
        btRetornar = (Button)findViewById(R.id.btRetornar);
        textPermanencia = (TextView)findViewById(R.id.textPermanencia);
        textGaragem = (TextView)findViewById(R.id.textGaragem);
        textValor = (TextView)findViewById(R.id.editValor);
        textTicket = (TextView) findViewById(R.id.textTicket);
        imagemTicket = (ImageView)findViewById(R.id.imagemticket);
        editRps = (EditText)findViewById(R.id.editRPS);

        btContinuar.setOnClickListener(listenerContinuar);
        btCartaoCadastrado.setOnClickListener(listenerCartao);
        btRetornar.setOnClickListener(listenerRetornar);
        String ticket = EXTRAS.getTicket();
        textTicket.setText(ticket);
        // Parking time is measured from the ticket's entry time to the time of the query, not to
        // the current clock.
        textPermanencia.setText(Util.diferencaHoras(EXTRAS.getDataConsulta(), EXTRAS.getData()));
        textGaragem.setText(EXTRAS.getGaragem());
        // The remainder is in cents: tariff 1000 with 250 paid gives 750, shown as "7.50" between
        // the currency prefix and suffix.
        double tarifa = EXTRAS.getTarifa() - EXTRAS.getTarifaPaga();

        String valor = getString(R.string.moeda_prefixo) + valorFormat.format(tarifa / 100.0) + getString(R.string.moeda_sufixo) ;
        // Zero and negative remainders are both replaced by a label. For example, 1000 charged and
        // 1200 paid gives -200, which is shown as "paid", unlike the red negative number in
        // PagamentoRecorrente.
        if (tarifa <= 0) {
            valor = EXTRAS.getTarifa() == 0 ? getString(R.string.ticket_sem_tarifa) : getString(R.string.ticketpago);
        }
        textValor.setText(valor);

        // The displayed string is stored in EXTRAS, label or amount alike.
        EXTRAS.setPagamento(valor);

        // The logo is hidden when the link is null or is the literal text "null"; otherwise Glide
        // loads it into the image view.
        if (EXTRAS.getLogoLink() == null || EXTRAS.getLogoLink().equals("null"))
            imagemTicket.setVisibility(View.GONE);
        else Glide.with(getActivity()).load(EXTRAS.getLogoLink()).into(imagemTicket);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity finishes on FINALIZAR for its own request code, and this method sets no
        // result of its own.
        if (requestCode == getRequestNumber() && resultCode == FINALIZAR) {
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Continue is enabled again whenever the screen resumes.
        btContinuar.setEnabled(true);
    }

    @Override
    /**
     * Evento caso seja clicado no botão positivo do dialog, executa uma nova AsyncTask passando os dados do spinner e do campo codigo de segurança
     *
     * @param dialog
     */
    public void onCartaoCadastradoDialogPositiveClick(CartaoCadastradoDialogFragment dialog) {
        // A security code is required only when EXTRAS.isSolitarCodigo() is true. An empty code
        // then raises COD_INVALIDO tied to the registered-card button; otherwise the task receives
        // the spinner's selected position (an index, not an id) and the code Editable.
        if (EXTRAS.isSolitarCodigo() && dialog.getCodigo().getText().toString().length() == 0)
            Dialogs.alertaErros(ErrosDialogs.COD_INVALIDO, this.getActivity(), new Button[]{btCartaoCadastrado});
        else
            new PagarTicketCartaoTask(this, dialog).execute(dialog.getCartaoSpinner().getSelectedItemPosition(), dialog.getCodigo().getText());
    }

    @Override
    /**
     * Evento caso seja clicado no botão negativo do dialog, reativa o botão de cartão cadastrado
     *
     * @param dialog
     */
    public void onCartaoCadastradoDialogNegativeClick(CartaoCadastradoDialogFragment dialog) {
        // The negative, destroy and dismiss callbacks all enable this button again, so closing the
        // dialog by any of those paths leaves it usable.
        btCartaoCadastrado.setEnabled(true);
    }

    @Override
    /**
     * Evento padrão ao destruir o dialog
     */
    public void onDestroyCartaoCadastradoDialog() {
        btCartaoCadastrado.setEnabled(true);
    }

    @Override
    /**
     * Evento padrão ao fechar o dialog, o botão de cartão cadastrado é reativado
     */
    public void onDismissCartaoCadastradoDialog() {
        btCartaoCadastrado.setEnabled(true);
    }

    @Override
    public int getRequestNumber() {
        return PAGAMENTO_TICKET_REQUEST;
    }

    /**
     * The static accessors expose private widgets, the progress dialog and validation to the
     * listener and task classes.
     */
    public static Button botaoCartaoCadastrado(PagamentoTicket a) {
        return a.btCartaoCadastrado;
    }

    public static Button botaoPagar(PagamentoTicket a) {
        return a.btContinuar;
    }

    public static TextView campoPagamento(PagamentoTicket a) {
        return a.textValor;
    }

    public static EditText campoRps(PagamentoTicket a) {
        return a.editRps;
    }

    public static AlertDialog progresso(PagamentoTicket a) {
        return a.dialog;
    }

    public static int validar(PagamentoTicket a) {
        return a.validarPagamento();
    }
}
