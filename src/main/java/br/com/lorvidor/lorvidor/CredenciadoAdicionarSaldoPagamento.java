/*
 * Card-payment form for a credit load. It takes the credenciado, a Moeda amount and a CPF/CNPJ
 * from the intent, shows the amount, and collects the card number, expiry, CVV, brand and,
 * optionally, the holder. The expiry month and year live in static fields: they default to the
 * current month and short year and the date dialog updates them. validateFields checks the
 * required fields in a fixed order. The confirm button runs PagarClickListener, which reads the
 * form through the static getters. A FINALIZAR result for request 32 is passed back to the caller
 * and closes the screen.
 */
package br.com.lorvidor.lorvidor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.dialog.DateDialogFragment;
import br.com.lorvidor.lorvidor.dialog.DateDialogListener;
import br.com.lorvidor.lorvidor.objetos.Credenciado;
import br.com.lorvidor.lorvidor.objetos.Moeda;
import br.com.lorvidor.lorvidor.picker.WpsNumberPicker;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.wps.WpsFragmentActivity;

import java.util.Calendar;

import unnamed.FecharPagamentoClickListener;
import unnamed.PagarClickListener;
import unnamed.ValidadeCartaoClickListener;

public class CredenciadoAdicionarSaldoPagamento extends WpsFragmentActivity
                                                implements DateDialogListener {

    public static final String VALOR = "VALOR";
    public static final String CPFCNPJ = "CPFCNPJ";
    public static final String CREDENCIADO = "CREDENCIADO";

    /**
     * These fields are static, so they are shared by every instance. onCreate and the date dialog
     * overwrite them, and the last write wins.
     */
    private static int ano;

    private static int mes;

    private Button btRetornar;
    private Button btnResultado;
    private TextView textValor;
    private EditText fVencimento;
    private EditText fNumero;
    private EditText fCVV;
    private EditText fPortador;
    private Spinner spinnerBandeira;

    private Credenciado credenciado;
    private Moeda valor;
    private String cpfCnpj;
    private String idTransacao;

    /**
     * One listener is created when the field is set up, bound to this instance, and attached to
     * the confirm button.
     */
    private final View.OnClickListener onClickListener = new PagarClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_cartoes_debito_adicionar_credito_pagamento);

        Intent intent = getIntent();
        this.credenciado = (Credenciado) intent.getSerializableExtra(CREDENCIADO);
        this.valor = (Moeda) intent.getSerializableExtra(VALOR);
        this.cpfCnpj = intent.getStringExtra(CPFCNPJ);

        String udid = Util.getUDID(getActivity());
        // The id is built the same way as in CredenciadoAdicionarSaldo: current milliseconds
        // followed by the UDID, fixed for this screen's lifetime.
        idTransacao = System.currentTimeMillis() + udid;

        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12; for example, 2 becomes 3 for
        // March.
        setMes(now.get(Calendar.MONTH) + 1);
        // YEAR % 1000 keeps the last three digits. For years 2000 to 2099 that equals the
        // two-digit year, which matches the "20" prefix added in onDateDialogPositiveClick.
        setAno(now.get(Calendar.YEAR) % 1000);

        this.btRetornar = (Button) findViewById(R.id.btRetornar);
        this.btnResultado = (Button) findViewById(R.id.btConfirmar);
        this.textValor = (TextView) findViewById(R.id.textValor);
        this.fVencimento = (EditText) findViewById(R.id.editValidade);
        this.fNumero = (EditText) findViewById(R.id.editNumero);
        this.fCVV = (EditText) findViewById(R.id.editCod);
        this.fPortador = (EditText) findViewById(R.id.editPortador);
        this.spinnerBandeira = (Spinner) findViewById(R.id.spinnerBandeira);

        btRetornar.setOnClickListener(new FecharPagamentoClickListener(this));
        btnResultado.setOnClickListener(onClickListener);
        fVencimento.setOnClickListener(new ValidadeCartaoClickListener(this));

        // The amount is shown through Moeda's toString. The VALOR extra must be present, or this
        // line fails.
        textValor.setText(valor.toString());

        TextView textView = (TextView) findViewById(R.id.textPagTicket);
        textView.setText(R.string.carga_credito);

        SharedPreferences sPrefs = PreferenceManager
                                    .getDefaultSharedPreferences(getActivity());

        // The holder field is hidden unless the SOLICITAR_PORTADOR preference is true. GONE also
        // removes the space it takes in the layout.
        boolean showPortador = sPrefs.getBoolean("SOLICITAR_PORTADOR", false);

        if (!showPortador) {
            fPortador.setVisibility(View.GONE);
        }
    }

    // Retorna o código do primeiro campo inválido, ou 0 se todos estiverem preenchidos.
    public static int validateFields(CredenciadoAdicionarSaldoPagamento pagamento) {
        // The checks run in order: number, then expiry, then CVV only when
        // EXTRAS.isSolitarCodigo() is true. The first empty field decides the code, and only
        // emptiness is checked, not format.
        if (pagamento.fNumero.getText().toString().length() == 0) {
            return ErrosDialogs.CARTAO_INVALIDO;
        } else if (pagamento.fVencimento.getText().toString().length() == 0) {
            return ErrosDialogs.VALIDADE_INVALIDA;
        } else if (EXTRAS.isSolitarCodigo()
                && pagamento.fCVV.getText().toString().length() == 0) {
            return ErrosDialogs.COD_INVALIDO;
        } else {
            return 0;
        }
    }

    @Override
    public int getRequestNumber() {
        // 32 is the code that onActivityResult compares against.
        return 32;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored, and the superclass method is not called.
        if (requestCode == getRequestNumber()) {
            if (resultCode == FINALIZAR) {
                // FINALIZAR is passed on so a caller that checks it, as CredenciadoAdicionarSaldo
                // does, can close too.
                setResult(FINALIZAR);
                finish();
            }
        }
    }

    @Override
    public void onDateDialogPositiveClick(DateDialogFragment dialog) {
        WpsNumberPicker npMes = dialog.getNpMes();
        WpsNumberPicker npAno = dialog.getNpAno();

        // The month and year are padded to two digits, and the year gets the "20" prefix. For
        // example, pickers at 3 and 5 give "03/2005".
        String mesStr = String.format("%02d", npMes.getCurrent());
        String anoStr = "20" + String.format("%02d", npAno.getCurrent());

        // The statics hold the raw picker numbers, not the formatted text.
        setMes(npMes.getCurrent());
        setAno(npAno.getCurrent());

        fVencimento.setText(mesStr + "/" + anoStr);

        // The dialog is dismissed here only on the positive path. The negative path does nothing.
        dialog.dismiss();
    }

    @Override
    public void onDateDialogNegativeClick(DateDialogFragment dialog) {
        // Nenhuma ação necessária.
    }

    public static int getMes() {
        return mes;
    }

    public static void setMes(int mes) {
        CredenciadoAdicionarSaldoPagamento.mes = mes;
    }

    public static int getAno() {
        return ano;
    }

    public static void setAno(int ano) {
        CredenciadoAdicionarSaldoPagamento.ano = ano;
    }

    public static Spinner getBandeiraSpinner(CredenciadoAdicionarSaldoPagamento a) {
        return a.spinnerBandeira;
    }

    public static EditText getCodField(CredenciadoAdicionarSaldoPagamento a) {
        return a.fCVV;
    }

    public static EditText getNumeroField(CredenciadoAdicionarSaldoPagamento a) {
        return a.fNumero;
    }

    public static EditText getPortadorField(CredenciadoAdicionarSaldoPagamento a) {
        return a.fPortador;
    }

    public static EditText getValidadeField(CredenciadoAdicionarSaldoPagamento a) {
        return a.fVencimento;
    }

    public static String getCpfCnpj(CredenciadoAdicionarSaldoPagamento a) {
        return a.cpfCnpj;
    }

    public static Moeda getMoeda(CredenciadoAdicionarSaldoPagamento a) {
        return a.valor;
    }

    public static Credenciado getCredenciado(CredenciadoAdicionarSaldoPagamento a) {
        return a.credenciado;
    }

    public static String getTransactionId(CredenciadoAdicionarSaldoPagamento a) {
        return a.idTransacao;
    }

    public static Button getReturnButton(CredenciadoAdicionarSaldoPagamento a) {
        // This returns btnResultado, the confirm button that runs PagarClickListener.
        return a.btnResultado;
    }

    public static AlertDialog getDialog(CredenciadoAdicionarSaldoPagamento a) {
        return a.dialog;
    }


}
