/*
 * Screen for choosing a credit-load amount for one credenciado and paying it with a registered
 * card. onCreate turns the Map<Long, Long> intent extra into sorted ValorSaldo items for the
 * spinner and builds a transaction id. It then asks for the "PRE_RECARGA" notices of the
 * credenciado's garage, and exibirAvisos shows them. The card button is enabled again whenever the
 * card dialog closes without a load. A positive click either shows a code error or starts
 * CargaCreditoTask. A FINALIZAR result closes the screen.
 */
package br.com.lorvidor.lorvidor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.lorvidor.lorvidor.dialog.CartaoCadastradoDialogFragment;
import br.com.lorvidor.lorvidor.dialog.CartaoCadastradoDialogListener;
import br.com.lorvidor.lorvidor.objetos.Credenciado;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.ErrosDialogs;
import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncJsonHelper;
import br.com.lorvidor.lorvidor.wps.WpsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.CarregarMoedasHandler;
import unnamed.CargaCreditoTask;
import unnamed.ContinuarSaldoClickListener;
import unnamed.FecharSaldoClickListener;
import unnamed.SelecionarPagamentoClickListener;
import unnamed.ValorSaldo;

public class CredenciadoAdicionarSaldo extends WpsActivity implements
        CartaoCadastradoDialogListener {

    /**
     * These are the intent extra keys this screen reads: the amounts map and the credenciado.
     */
    public static final String MAP_VALORES = "MAP_VALORES";
    public static final String CREDENCIADO = "CREDENCIADO";
    /**
     * This value goes to the notices request as the display location.
     */
    public static final String LOCAL_EXIBICAO_AVISO_LOJA = "PRE_RECARGA";

    private Spinner spinner;
    private Button btnCartao;
    private EditText editRps;
    private Credenciado credenciado;

    /**
     * The id is the current time in milliseconds with the device UDID appended, for example 12345
     * and "abc" give "12345abc". It is fixed once in onCreate.
     */
    private String idTransacao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_cartoes_debito_adicionar_credito);

        this.spinner = (Spinner) findViewById(R.id.spinnerValores);
        this.btnCartao = (Button) findViewById(R.id.btCartaoCadastrado);
        this.editRps = (EditText) findViewById(R.id.editRPS);

        TextView fPagamento = (TextView) findViewById(R.id.textPagTicket);
        fPagamento.setText(R.string.carga_credito);

        Intent intent = getIntent();
        @SuppressWarnings("unchecked")
        Map<Long, Long> mapValores = (Map<Long, Long>) intent.getSerializableExtra(MAP_VALORES);
        this.credenciado = (Credenciado) intent.getSerializableExtra(CREDENCIADO);

        String udid = Util.getUDID(getActivity());
        idTransacao = System.currentTimeMillis() + udid;

        List<ValorSaldo> valores = new ArrayList<ValorSaldo>();

        for (Map.Entry<Long, Long> entry : mapValores.entrySet()) {
            // Each map entry, key and value, becomes one selectable ValorSaldo.
            valores.add(new ValorSaldo(this, entry.getKey(), entry.getValue()));
        }

        // Sorting by ValorSaldo's natural order makes the spinner order independent of the map's
        // iteration order.
        Collections.sort(valores);

        ArrayAdapter<ValorSaldo> adapter = new ArrayAdapter<ValorSaldo>(
                getActivity(), android.R.layout.simple_spinner_item, valores);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        findViewById(R.id.btRetornar).setOnClickListener(new FecharSaldoClickListener(this));

        this.btnCartao.setOnClickListener(new ContinuarSaldoClickListener(this));

        Button btnContinuar = (Button) findViewById(R.id.btContinuar);
        btnContinuar.setOnClickListener(new SelecionarPagamentoClickListener(
                this, btnContinuar));

        // The credenciado extra must be present and have a garage, since its key is read here
        // without a check.
        AsyncJsonHelper.obterAvisosExibicao(getActivity(), LOCAL_EXIBICAO_AVISO_LOJA,
                this.credenciado.getGaragem().getKey(),
                new CarregarMoedasHandler(this, getActivity()));
    }

    // Substitui os avisos exibidos antes da recarga.
    public static void exibirAvisos(CredenciadoAdicionarSaldo saldo, List<String> avisos) {
        // Old notices are removed first, so repeated calls replace the list instead of adding to
        // it. An empty list leaves the area blank.
        LinearLayout layoutAvisos = (LinearLayout) saldo.findViewById(R.id.avisosPreRecarga);
        layoutAvisos.removeAllViews();
        for (String aviso : avisos) {
            // Each notice gets its own TextView inflated from the template with no parent, and is
            // then added to the layout.
            TextView view = (TextView) saldo.getLayoutInflater().inflate(R.layout.template_aviso_prerecarga, null);
            view.setText(aviso);
            layoutAvisos.addView(view);
        }
    }

    @Override
    public void onDismissCartaoCadastradoDialog() {
        // The card button is enabled whenever the dialog closes, so the user can reopen it.
        this.btnCartao.setEnabled(true);
    }

    @Override
    public void onDestroyCartaoCadastradoDialog() {
        this.btnCartao.setEnabled(true);
    }

    @Override
    public void onCartaoCadastradoDialogPositiveClick(
            CartaoCadastradoDialogFragment dialog) {

        // A code is needed only when EXTRAS.isSolitarCodigo() is true. In that case an empty code
        // shows COD_INVALIDO and no load starts, and btnCartao is passed to the error dialog.
        if (EXTRAS.isSolitarCodigo()
                && dialog.getCodigo().getText().toString().length() == 0) {

            Dialogs.alertaErros(ErrosDialogs.COD_INVALIDO, getActivity(), new Button[]{this.btnCartao});

        } else {
            // The amount is the value of the Moeda inside the selected ValorSaldo.
            long valor = ValorSaldo.getMoeda((ValorSaldo) spinner.getSelectedItem()).getValor();

            // The card is taken from the dialog's list at the spinner's selected position, so the
            // list and the spinner must share one order. The code and the RPS are passed as
            // Editable text, not as Strings.
            new CargaCreditoTask(this).execute(valor,
                    dialog.getCartoes().get(dialog.getCartaoSpinner().getSelectedItemPosition()),
                    dialog.getCodigo().getText(), editRps.getText());
        }
    }

    @Override
    public void onCartaoCadastradoDialogNegativeClick(
            CartaoCadastradoDialogFragment dialog) {
        this.btnCartao.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FINALIZAR closes this screen whatever the request code was.
        if (resultCode == FINALIZAR) {
            finish();
        }
    }

    @Override
    public int getRequestNumber() {
        // This screen reports request number 0.
        return 0;
    }

    public static Button getCartaoCadastradoButton(CredenciadoAdicionarSaldo a) {
        return a.btnCartao;
    }

    public static Credenciado getCredenciado(CredenciadoAdicionarSaldo a) {
        return a.credenciado;
    }

    public static EditText getRpsField(CredenciadoAdicionarSaldo a) {
        return a.editRps;
    }

    public static Spinner getSpinnerValores(CredenciadoAdicionarSaldo a) {
        return a.spinner;
    }

    /**
     * These static getters let the listener and task classes read this activity's private state,
     * including the fixed transaction id.
     */
    public static String getTransactionId(CredenciadoAdicionarSaldo a) {
        return a.idTransacao;
    }

    public static AlertDialog getDialog(CredenciadoAdicionarSaldo a) {
        return a.dialog;
    }

}
