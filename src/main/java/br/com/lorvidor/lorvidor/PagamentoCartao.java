/*
 * Collects card payment data: number, validity, a security code when EXTRAS asks for one, and an
 * optional holder name. When recurrence is allowed, a save checkbox with email and password fields
 * is also offered. onCreate binds the views, hides or disables fields from the EXTRAS flags and
 * the SOLICITAR_PORTADOR preference, and wires the listeners. The validity is picked in a
 * DateDialogFragment, whose positive callback fills the field and the static month and year.
 * validateForm and the static accessors let code holding the activity check and read the form.
 * onActivityResult closes this screen with FINALIZAR when the screen it launched returns that
 * result.
 */
package br.com.lorvidor.lorvidor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.dialog.DateDialogFragment;
import br.com.lorvidor.lorvidor.dialog.DateDialogListener;
import br.com.lorvidor.lorvidor.picker.WpsNumberPicker;
import br.com.lorvidor.lorvidor.wps.WpsFragmentActivity;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;

import java.util.Calendar;

import unnamed.CartaoSenhaCheckedListener;
import unnamed.PagamentoCartaoCloseClickListener;
import unnamed.PagamentoCartaoConfirmClickListener;
import unnamed.ValidadeDialogClickListener;

/**
 * Tela para preenchimento dos campos para pagamento com cartão.
 */
public class PagamentoCartao extends WpsFragmentActivity implements DateDialogListener {

	/**
	 * Serves as this screen's request number and as the request code matched in onActivityResult.
	 */
	private final static int RESULT_EDIT_FINISH = 19;

	/**
	 * Static, so every instance shares one month and year, readable without an instance through
	 * getMes and getAno. The year is kept as two digits.
	 */
	private static int currentMes;
	private static int currentAno;

	private Button returnButton;
	private Button confirmButton;
	private EditText emailField;
	private EditText passwordField;
	private EditText confirmPasswordField;
	private EditText codeField;
	private EditText numberField;
	private EditText validityField;
	private EditText holderField;
	private CheckBox saveCheckBox;
	private TextView valueText;

	private Spinner brandSpinner;

	public static int getAno() {
		return currentAno;
	}

	public static void setAno(int ano) {
		currentAno = ano;
	}

	public static int getMes() {
		return currentMes;
	}

	public static void setMes(int mes) {
		currentMes = mes;
	}

	public PagamentoCartao() {
		super();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Only this request code paired with FINALIZAR is acted on; every other result is ignored.
		if (requestCode == RESULT_EDIT_FINISH && resultCode == FINALIZAR) {

			this.setResult(FINALIZAR);
			this.finish();
		}
	}

	/**
	 * Returns 0 when the form is valid, otherwise the number of the first invalid field.
	 */
	public static int validateForm(PagamentoCartao activity) {
		// Checks run in a fixed order and the first failure wins: with both number and validity
		// empty, only CARTAO_INVALIDO is returned. The code is only required when EXTRAS asks for
		// it, and email and password are only checked while the save box is ticked.
		if (activity.numberField.getText().toString().length() == 0) return ErrosDialogs.CARTAO_INVALIDO;

		else if (activity.validityField.getText().toString().length() == 0) return ErrosDialogs.VALIDADE_INVALIDA;

		else if (EXTRAS.isSolitarCodigo() && activity.codeField.getText().toString().length() == 0) return ErrosDialogs.COD_INVALIDO;

		else if (activity.saveCheckBox.isChecked()) {
			if (!activity.emailField.getText().toString().matches("[a-zA-Z0-9]+[a-zA-Z0-9_.-]+@[a-zA-Z0-9_.-]+\\.+[a-z]{2,4}"))
				return ErrosDialogs.EMAIL_INVALIDO;

			else if (activity.passwordField.getText().toString().length() == 0
					|| !activity.passwordField.getText().toString().equals(activity.confirmPasswordField.getText().toString())) return ErrosDialogs.SENHA_CONFIRMACAO_INVALIDA;

		}

		return 0;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_pagamento_cartao);

		final Calendar cal = Calendar.getInstance();

		// Calendar.MONTH counts from zero, so March gives 2 + 1 = 3; the year is reduced so that
		// 2024 % 1000 stores 24.
		setMes(cal.get(Calendar.MONTH) + 1);
		setAno(cal.get(Calendar.YEAR) % 1000);

		returnButton = (Button) findViewById(R.id.btRetornar);
		confirmButton = (Button) findViewById(R.id.btConfirmar);
		emailField = (EditText) findViewById(R.id.editEmail);
		passwordField = (EditText) findViewById(R.id.editSenha);
		confirmPasswordField = (EditText) findViewById(R.id.editSenha2);
		codeField = (EditText) findViewById(R.id.editCod);
		numberField = (EditText) findViewById(R.id.editNumero);
		validityField = (EditText) findViewById(R.id.editValidade);
		holderField = (EditText) findViewById(R.id.editPortador);
		saveCheckBox = (CheckBox) findViewById(R.id.cbSalvar);
		valueText = (TextView) findViewById(R.id.textValor);
		brandSpinner = (Spinner) findViewById(R.id.editBandeira);
		confirmButton.setOnClickListener(confirmClickListener);
		returnButton.setOnClickListener(returnClickListener);
		saveCheckBox.setOnCheckedChangeListener(saveCheckedListener);
		validityField.setOnClickListener(validityClickListener);

		valueText.setText(EXTRAS.getPagamento());
		// Matches validateForm, which requires the code only under the same EXTRAS flag.
		codeField.setEnabled(EXTRAS.isSolitarCodigo());

		// By default the confirm button sits below the save checkbox. When recurrence is not
		// allowed, the second addRule with the same verb replaces that anchor with the code field,
		// and setLayoutParams applies the result.
		RelativeLayout.LayoutParams confirmarLayout = (RelativeLayout.LayoutParams) confirmButton.getLayoutParams();
		confirmarLayout.addRule(RelativeLayout.BELOW, R.id.cbSalvar);

		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getActivity());

		// The holder field is hidden unless the preference is true; a missing preference counts as
		// false.
		if (!prefs.getBoolean("SOLICITAR_PORTADOR", false)) holderField.setVisibility(View.GONE);

		if (!EXTRAS.isPermiteRecorrencia()) {
			saveCheckBox.setEnabled(false);
			saveCheckBox.setVisibility(View.GONE);
			confirmarLayout.addRule(RelativeLayout.BELOW, R.id.editCod);
		}

		// Email, password and confirmation start hidden and disabled whatever the checkbox state;
		// the checkbox's change listener is attached separately.
		emailField.setEnabled(false);
		emailField.setVisibility(View.GONE);

		passwordField.setEnabled(false);
		passwordField.setVisibility(View.GONE);

		confirmPasswordField.setEnabled(false);
		confirmPasswordField.setVisibility(View.GONE);

		confirmButton.setLayoutParams(confirmarLayout);

		final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>
				(this.getActivity(), android.R.layout.simple_spinner_item,

				getResources().getStringArray(R.array.cartoes_array));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		brandSpinner.setAdapter(adapter);
	}

	@Override
	public int getRequestNumber() {
		return RESULT_EDIT_FINISH;
	}

	/**
	 * Created during construction, before onCreate, each holding this activity.
	 */
	private final View.OnClickListener returnClickListener = new PagamentoCartaoCloseClickListener(this);
	private final CompoundButton.OnCheckedChangeListener saveCheckedListener = new CartaoSenhaCheckedListener(this);
	private final View.OnClickListener confirmClickListener = new PagamentoCartaoConfirmClickListener(this);
	private final View.OnClickListener validityClickListener = new ValidadeDialogClickListener(this);

	@Override
	public void onDateDialogPositiveClick(DateDialogFragment dialog) {

		// User touched the dialog's positive button

		WpsNumberPicker npMes = dialog.getNpMes();

		WpsNumberPicker npAno = dialog.getNpAno();

		// Month and year are shown zero-padded, and the year is prefixed with "20". For example,
		// pickers at 3 and 27 give "03/2027" and store month 3 and year 27.
		String month = String.format("%02d", npMes.getCurrent());

		String year = "20" + String.format("%02d", npAno.getCurrent());

		setMes(npMes.getCurrent());
		setAno(npAno.getCurrent());

		validityField.setText(month + "/" + year);

		dialog.dismiss();
	}

	/**
	 * Leaves the validity field and the stored month and year unchanged.
	 */
	@Override
	public void onDateDialogNegativeClick(DateDialogFragment dialog) {

		// User touched the dialog's negative button

	}

	/**
	 * These public static accessors expose the private views and the inherited dialog to any code
	 * holding an instance.
	 */
	public static AlertDialog getDialog(PagamentoCartao a) {
		return a.dialog;
	}

	public static Spinner getBrandSpinner(PagamentoCartao a) {
		return a.brandSpinner;
	}

	public static EditText getCodeField(PagamentoCartao a) {
		return a.codeField;
	}

	public static Button getConfirmButton(PagamentoCartao a) {
		return a.confirmButton;
	}

	public static EditText getConfirmPasswordField(PagamentoCartao a) {
		return a.confirmPasswordField;
	}

	public static EditText getEmailField(PagamentoCartao a) {
		return a.emailField;
	}

	public static EditText getHolderField(PagamentoCartao a) {
		return a.holderField;
	}

	public static EditText getNumberField(PagamentoCartao a) {
		return a.numberField;
	}

	public static EditText getPasswordField(PagamentoCartao a) {
		return a.passwordField;
	}

	public static CheckBox getSaveCheckBox(PagamentoCartao a) {
		return a.saveCheckBox;
	}

	public static EditText getValidityField(PagamentoCartao a) {
		return a.validityField;
	}


}
