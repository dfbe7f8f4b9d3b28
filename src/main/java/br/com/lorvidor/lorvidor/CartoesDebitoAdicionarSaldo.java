/*
 * Runs the screen for adding credit to a debit card. The user picks an amount from a spinner
 * filled by EXTRAS.getValoresAdicionarCredito() and then either continues or opens a dialog
 * listing registered cards. The dialog's positive callback checks the security code when one is
 * required, then runs CreditarSaldoTask with the amount, the chosen card and the code. Every way
 * the dialog can end re-enables the registered-card button, and a FINALIZAR result from a child
 * started with this screen's request code closes it.
 */
package br.com.lorvidor.lorvidor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import br.com.lorvidor.lorvidor.dialog.CartaoCadastradoDialogFragment;
import br.com.lorvidor.lorvidor.dialog.CartaoCadastradoDialogListener;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.wps.WpsFragmentActivity;

import unnamed.CloseClickListener;
import unnamed.ConfirmarSaldoClickListener;
import unnamed.SaldoCartaoCadastradoClickListener;
import unnamed.CreditarSaldoTask;

public class CartoesDebitoAdicionarSaldo extends WpsFragmentActivity implements CartaoCadastradoDialogListener {
    /**
     * Has the same value, 32, as CartoesDebitoAdicionarSaldoCartao; onActivityResult compares
     * incoming codes against it.
     */
    public static final int REQUEST_NUMBER = 32;
    private Spinner spinnerValores;
    private Button btRetornar;
    private Button btContinuar;
    private Button btCartaoCadastrado;
    private EditText editRps;

    /**
     * Returns error code 7 when the RPS is filled in but is not a valid CPF/CNPJ, otherwise 0.
     */
    public static int validarRps() {
        String rps = EXTRAS.getRps();
        // isCpfCnpj is called before the length check, so an empty RPS still passes through it but
        // yields 0. For example, "" gives 0, and a non-empty value rejected by isCpfCnpj gives 7.
        return !Util.isCpfCnpj(rps) && rps.length() != 0 ? 7 : 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_cartoes_debito_adicionar_credito);

        spinnerValores = (Spinner) findViewById(R.id.spinnerValores);
        btRetornar = (Button) findViewById(R.id.btRetornar);
        btContinuar = (Button) findViewById(R.id.btContinuar);
        btCartaoCadastrado = (Button) findViewById(R.id.btCartaoCadastrado);
        editRps = (EditText) findViewById(R.id.editRPS);

        btRetornar.setOnClickListener(new CloseClickListener(this));

        btContinuar.setOnClickListener(new ConfirmarSaldoClickListener(this));

        btCartaoCadastrado.setOnClickListener(new SaldoCartaoCadastradoClickListener(this));

        // Raw ArrayAdapter, so the spinner's selected item reaches CreditarSaldoTask as a plain
        // Object.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(
                getActivity(), android.R.layout.simple_spinner_item,
                EXTRAS.getValoresAdicionarCredito());
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerValores.setAdapter(arrayAdapter);
    }

    @Override
    public int getRequestNumber() {
        return REQUEST_NUMBER;
    }

    @Override
    public void onCartaoCadastradoDialogPositiveClick(CartaoCadastradoDialogFragment dialog) {
        // A code is required only when EXTRAS.isSolitarCodigo() is true; an empty code then shows
        // COD_INVALIDO and no task starts.
        if (EXTRAS.isSolitarCodigo() && dialog.getCodigo().getText().toString().length() == 0) {
            Dialogs.alertaErros(ErrosDialogs.COD_INVALIDO, getActivity(), new Button[]{btCartaoCadastrado});
        } else {
            // The card is taken from dialog.getCartoes() at the spinner's selected position, so
            // that list must be in the same order as the dialog's spinner. The code is passed as
            // an Editable even when it is not required.
            new CreditarSaldoTask(this).execute(
                    spinnerValores.getSelectedItem(),
                    dialog.getCartoes().get(dialog.getCartaoSpinner().getSelectedItemPosition()),
                    dialog.getCodigo().getText());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enabled on every return to the foreground, for example after a child activity ends.
        btContinuar.setEnabled(true);
    }

    @Override
    public void onCartaoCadastradoDialogNegativeClick(CartaoCadastradoDialogFragment dialog) {
        // Dismissal, destruction and the negative button all re-enable this button, so it never
        // stays disabled after the dialog goes away.
        btCartaoCadastrado.setEnabled(true);
    }

    @Override
    public void onDestroyCartaoCadastradoDialog() {
        btCartaoCadastrado.setEnabled(true);
    }

    @Override
    public void onDismissCartaoCadastradoDialog() {
        btCartaoCadastrado.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result leaves this screen open; super.onActivityResult is not called here.
        if (requestCode == getRequestNumber() && resultCode == FINALIZAR) {
            finish();
        }
    }

    public static Button getBotaoCartaoCadastrado(CartoesDebitoAdicionarSaldo a) {
        return a.btCartaoCadastrado;
    }

    public static Button getBotaoConfirmar(CartoesDebitoAdicionarSaldo a) {
        return a.btContinuar;
    }

    public static EditText getCampoRps(CartoesDebitoAdicionarSaldo a) {
        return a.editRps;
    }

    public static Spinner getSpinnerMoeda(CartoesDebitoAdicionarSaldo a) {
        return a.spinnerValores;
    }

    public static AlertDialog getDialog(CartoesDebitoAdicionarSaldo a) {
        return a.dialog;
    }

}
