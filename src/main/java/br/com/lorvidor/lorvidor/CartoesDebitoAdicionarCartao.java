/*
 * Runs the screen for registering a debit card: the user types or scans a card number and picks a
 * garage, either from a spinner or from a filter box that shares the spinner's adapter. On submit,
 * validarCarto checks for an empty number and for a duplicate in the card list loaded under the
 * key "CARTOESPREPAGO", then starts a CartaoDebitoConsultaTask with the selected garage and the
 * number. Listener, runnable and task classes take this activity and reach its private fields
 * through the static getters at the end of the class.
 */
package br.com.lorvidor.lorvidor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import br.com.lorvidor.lorvidor.objetos.CartaoDebito;
import br.com.lorvidor.lorvidor.objetos.Garagem;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.wps.WpsActivity;
import br.com.lorvidor.lorvidor.wps.WpsScannerResultInterface;

import java.util.ArrayList;

import unnamed.CartaoDebitoAdicionarListTypeToken;
import unnamed.CartoesDebitoAdicionarCloseListener;
import unnamed.ScanCartaoClickListener;
import unnamed.SubmitCartaoClickListener;
import unnamed.GaragemValidator;
import unnamed.ScanButtonClickRunnable;
import unnamed.CartaoDebitoConsultaTask;

public class CartoesDebitoAdicionarCartao extends WpsActivity implements WpsScannerResultInterface {
    /**
     * Returned by getRequestNumber as this screen's request code.
     */
    public static final int REQUEST_NUMBER = 25;
    private EditText numeroCartao;
    private Spinner spinnerGaragens;
    private Button btRetornar;
    private Button btEscanear;
    private Button btAdicionar;
    private AutoCompleteTextView filtroGaragens;
    /**
     * One adapter backs both the spinner and the autocomplete filter, so both offer the same
     * garages from EXTRAS.getGaragens().
     */
    private ArrayAdapter<Garagem> garagemAdapter;
    /**
     * Cards already stored; validarCartao compares against it for duplicates, and it is never null
     * once onCreate has finished.
     */
    private ArrayList<CartaoDebito> cartoes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_cartoes_debito_adicionar_cartao);

        numeroCartao = (EditText) findViewById(R.id.numeroCartao);
        spinnerGaragens = (Spinner) findViewById(R.id.spinnerGaragens);
        btRetornar = (Button) findViewById(R.id.btRetornar);
        btEscanear = (Button) findViewById(R.id.btEscanear);
        btAdicionar = (Button) findViewById(R.id.btAdicionar);
        filtroGaragens = (AutoCompleteTextView) findViewById(R.id.filtroGaragens);

        // Each listener is given this activity rather than a view, which is why the static getters
        // below expose the buttons, list and adapter.
        btRetornar.setOnClickListener(new CartoesDebitoAdicionarCloseListener(this));

        btEscanear.setOnClickListener(new ScanCartaoClickListener(this));

        btAdicionar.setOnClickListener(new SubmitCartaoClickListener(this));

        // The validator checks the filter box text; like the listeners, it works through this
        // activity.
        filtroGaragens.setValidator(new GaragemValidator(this));

        garagemAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, EXTRAS.getGaragens());
        garagemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGaragens.setAdapter(garagemAdapter);
        filtroGaragens.setAdapter(garagemAdapter);

        // Raw cast of the list stored under "CARTOESPREPAGO"; the call can return null when
        // nothing is stored, handled just below.
        cartoes = (ArrayList) Util.getJsonDecrypt(this, new CartaoDebitoAdicionarListTypeToken(this), "CARTOESPREPAGO");

        // Falls back to an empty list so the duplicate loop in validarCartao can run without a
        // null check.
        if (cartoes == null) {
            cartoes = new ArrayList<CartaoDebito>();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked; an empty array, as on a cancelled request, does
        // nothing. On grant, the runnable is posted to the scan button's queue so it runs on the
        // UI thread after this callback returns.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            btEscanear.post(new ScanButtonClickRunnable(this));
        }
    }

    /**
     * Three outcomes: an empty number shows CARTAO_INVALIDO, a number equal to a stored card shows
     * CARTAO_INVALIDO_REPETIDO, and anything else starts the consultation. The add button is
     * passed to the error dialog in the first two cases.
     */
    public final void validarCartao() {
        if (numeroCartao.getText().toString().length() == 0) {
            Dialogs.alertaErros(ErrosDialogs.CARTAO_INVALIDO, getActivity(), new Button[]{btAdicionar});
        } else {
            for (CartaoDebito cartao : cartoes) {
                // Exact string match: with "1234" stored, typing "1234" is rejected, but " 1234"
                // with a leading space is not equal and goes on to the task.
                if (cartao.getCartao().equals(numeroCartao.getText().toString())) {
                    Dialogs.alertaErros(ErrosDialogs.CARTAO_INVALIDO_REPETIDO, getActivity(), new Button[]{btAdicionar});
                    return;
                }
            }

            // The task gets the selected Garagem object and the raw Editable, not a String. Its
            // handle is kept in the inherited asyncTask field.
            asyncTask = new CartaoDebitoConsultaTask(this).execute(spinnerGaragens.getSelectedItem(), numeroCartao.getText());
        }
    }

    @Override
    public void onCancel() {
        // A cancelled operation re-enables the add button so the user can submit again.
        btAdicionar.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result re-enables the scan button, whatever its request or result code.
        btEscanear.setEnabled(true);
    }

    @Override
    public int getRequestNumber() {
        return REQUEST_NUMBER;
    }

    @Override
    public void onScannerResult(String s, int id) {
        // The scanned text replaces whatever was typed; the id argument is not used.
        numeroCartao.setText(s);
    }

    /**
     * Static accessors give the listener and task classes access to private state; each takes the
     * activity instance explicitly.
     */
    public static Button getBotaoAdicionar(CartoesDebitoAdicionarCartao a) {
        return a.btAdicionar;
    }

    public static Button getScanButton(CartoesDebitoAdicionarCartao a) {
        return a.btEscanear;
    }

    public static ArrayList<CartaoDebito> getCartoes(CartoesDebitoAdicionarCartao a) {
        return a.cartoes;
    }

    public static AlertDialog getDialogCancelavel(CartoesDebitoAdicionarCartao a) {
        return a.dialogCancelavel;
    }

    public static ArrayAdapter<Garagem> getGaragemAdapter(CartoesDebitoAdicionarCartao a) {
        return a.garagemAdapter;
    }

    public static Spinner getGaragemSpinner(CartoesDebitoAdicionarCartao a) {
        return a.spinnerGaragens;
    }

}
