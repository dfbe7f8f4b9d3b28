/*
 * Runs the card payment form for adding credit. It shows the amount from EXTRAS and collects card
 * number, expiry, security code, brand and, when the SOLICITAR_PORTADOR preference is true, the
 * holder name. The expiry month and year are kept in static fields: set to the current date in
 * onCreate and replaced when the date dialog is confirmed. validarCampos reports the first missing
 * field, and a FINALIZAR result from a child is passed back to this activity's own caller before
 * it finishes.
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
import br.com.lorvidor.lorvidor.picker.WpsNumberPicker;
import br.com.lorvidor.lorvidor.wps.WpsFragmentActivity;

import java.util.Calendar;

import unnamed.CloseCartaoClickListener;
import unnamed.ValidadeClickListener;
import unnamed.PagarCartaoClickListener;

public class CartoesDebitoAdicionarSaldoCartao extends WpsFragmentActivity implements DateDialogListener {
    public static final int REQUEST_NUMBER = 32;
    /**
     * Static, so they are shared by every instance, readable without one through getMes/getAno,
     * and kept after the activity is destroyed.
     */
    private static int mes;
    private static int ano;
    private Button btRetornar;
    private Button btConfirmar;
    private TextView textValor;
    private EditText editValidade;
    private EditText editNumero;
    private EditText editCod;
    private EditText editPortador;
    private Spinner spinnerBandeira;
    /**
     * Built at field initialisation and attached to the confirm button in onCreate.
     */
    private final View.OnClickListener pagarCartaoListener = new PagarCartaoClickListener(this);

    /**
     * Returns the error code of the first missing field (1 number, 2 expiry, 3 security code), or 0.
     */
    public static int validarCampos(CartoesDebitoAdicionarSaldoCartao cartao) {
        // Fields are checked in a fixed order, so with both number and expiry empty the result is
        // 1. The security code counts only when EXTRAS.isSolitarCodigo() is true, otherwise an
        // empty code still gives 0.
        return cartao.editNumero.getText().toString().length() == 0 ? 1
                : cartao.editValidade.getText().toString().length() == 0 ? 2
                : EXTRAS.isSolitarCodigo() && cartao.editCod.getText().toString().length() == 0 ? 3 : 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_cartoes_debito_adicionar_credito_pagamento);

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added: January gives 1.
        setMes(calendar.get(Calendar.MONTH) + 1);
        // Keeps the last digits of the year: 2024 gives 24, the same short form the date dialog
        // stores and prints with a "20" prefix.
        setAno(calendar.get(Calendar.YEAR) % 1000);

        btRetornar = (Button) findViewById(R.id.btRetornar);
        btConfirmar = (Button) findViewById(R.id.btConfirmar);
        textValor = (TextView) findViewById(R.id.textValor);
        editValidade = (EditText) findViewById(R.id.editValidade);
        editNumero = (EditText) findViewById(R.id.editNumero);
        editCod = (EditText) findViewById(R.id.editCod);
        editPortador = (EditText) findViewById(R.id.editPortador);
        spinnerBandeira = (Spinner) findViewById(R.id.spinnerBandeira);

        btRetornar.setOnClickListener(new CloseCartaoClickListener(this));

        btConfirmar.setOnClickListener(pagarCartaoListener);

        editValidade.setOnClickListener(new ValidadeClickListener(this));

        textValor.setText(EXTRAS.getMoeda().toString());

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Defaults to false, so the holder field is hidden unless the preference is explicitly set
        // to true.
        boolean solicitarPortador = preferences.getBoolean("SOLICITAR_PORTADOR", false);

        if (!solicitarPortador) {
            editPortador.setVisibility(View.GONE);
        }
    }

    @Override
    public int getRequestNumber() {
        return REQUEST_NUMBER;
    }

    @Override
    public void onDateDialogPositiveClick(DateDialogFragment dialog) {
        WpsNumberPicker picker = dialog.getNpMes();
        WpsNumberPicker year = dialog.getNpAno();

        // Local names shadow the static fields, which is why setMes and setAno are still called.
        // For example, month 3 and year 27 give "03" and "2027" and the text "03/2027".
        final String ano = String.format("20%02d", year.getCurrent());
        final String mes = String.format("%02d", picker.getCurrent());
        setMes(picker.getCurrent());
        setAno(year.getCurrent());

        editValidade.setText(mes + "/" + ano);

        // Dismissed only after the field and the static month and year have been updated.
        dialog.dismiss();
    }

    @Override
    public void onDateDialogNegativeClick(DateDialogFragment dialog) {
        //Implementação em branco
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == getRequestNumber() && resultCode == FINALIZAR) {
            // Passing FINALIZAR on lets the activity that started this one also close when it
            // checks for that result.
            setResult(FINALIZAR);
            finish();
        }
    }

    public static int getMes() {
        return mes;
    }

    public static void setMes(int value) {
        mes = value;
    }

    public static int getAno() {
        return ano;
    }

    public static void setAno(int value) {
        ano = value;
    }

    public static Button getBotaoPagar(CartoesDebitoAdicionarSaldoCartao a) {
        return a.btConfirmar;
    }

    public static EditText getCampoCodigoSeguranca(CartoesDebitoAdicionarSaldoCartao a) {
        return a.editCod;
    }

    public static EditText getCampoNumeroCartao(CartoesDebitoAdicionarSaldoCartao a) {
        return a.editNumero;
    }

    public static EditText getCampoPortador(CartoesDebitoAdicionarSaldoCartao a) {
        return a.editPortador;
    }

    public static EditText getCampoValidade(CartoesDebitoAdicionarSaldoCartao a) {
        return a.editValidade;
    }

    public static Spinner getSpinnerBandeira(CartoesDebitoAdicionarSaldoCartao a) {
        return a.spinnerBandeira;
    }

    public static AlertDialog getDialog(CartoesDebitoAdicionarSaldoCartao a) {
        return a.dialog;
    }



}
