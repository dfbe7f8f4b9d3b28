/*
 * Runs the screen that lists stored credit cards and adds new ones. onCreate reads the encrypted
 * card list stored under "CARTOES", builds one row per card through fillCartoesList, and hands the
 * add and back buttons to separate listener objects. The add dialog calls back into this activity:
 * leaving the number field selects the detected brand in the spinner, and the positive click
 * checks the holder field and starts an AdicionarCartaoTask. Every dialog outcome and onCancel
 * re-enable the add button. Static methods that take the activity expose its private state, and
 * mes and ano are static, so all instances share them.
 */
package br.com.lorvidor.lorvidor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import br.com.lorvidor.lorvidor.dialog.AdicionarCartaoDialogFragment;
import br.com.lorvidor.lorvidor.dialog.AdicionarCartaoDialogListener;
import br.com.lorvidor.lorvidor.listas.ListButtonCartoes;
import br.com.lorvidor.lorvidor.objetos.Cartao;
import br.com.lorvidor.lorvidor.picker.WpsNumberPicker;
import br.com.lorvidor.lorvidor.utils.CreditCardUtils;
import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.wps.WpsFragmentActivity;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.CartaoListTypeToken;
import unnamed.CartaoListModel;
import unnamed.CadastroCartaoCloseListener;
import unnamed.AdicionarCartaoClickListener;
import unnamed.AdicionarCartaoTask;

public class CadastroCartao extends WpsFragmentActivity implements AdicionarCartaoDialogListener
{
    private Context context;

    private Button addButton;
    private ArrayAdapter<ListButtonCartoes> cartaoAdapter;
    /**
     * Decrypted stored cards; it is also handed to the adapter, and fillCartoesList adds rows in
     * this list's order.
     */
    private ArrayList<Cartao> cartoes;

    /**
     * Current month (1 to 12) and short year, set in onCreate; being static, they can be read
     * without an instance and every instance overwrites the same values.
     */
    private static int mes;
    private static int ano;

    private final View.OnClickListener backListener = new CadastroCartaoCloseListener(this);
    private final View.OnClickListener addListener = new AdicionarCartaoClickListener(this);

    // true when a card with the same encrypted number and brand is already stored
    public static boolean cartaoJaCadastrado(CadastroCartao activity, String cartaoCriptografado, String bandeira)
    {
        // Linear scan: a card counts as already stored only when both the encrypted number and the
        // brand match with equals, so the same number under another brand is new. An empty list
        // returns false.
        for(Cartao cartao : activity.cartoes) {
            if(cartao.getCartaoCriptografado().equals(cartaoCriptografado) && cartao.getBandeira().equals(bandeira)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_cartoes);
        context = getApplicationContext();

        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so in March it gives 2 and 2 + 1 = 3.
        setMes(cal.get(Calendar.MONTH) + 1);
        // Keeps the low digits of the year: 2024 % 1000 = 24, the short form that the positive
        // click later prefixes with "20".
        setAno(cal.get(Calendar.YEAR) % 1000);

        // The cast relies on the type token describing an ArrayList of Cartao.
        cartoes = (ArrayList<Cartao>) Util.getJsonDecrypt(this, new CartaoListTypeToken(this), "CARTOES");

        // Nothing stored comes back as null; an empty list keeps fillCartoesList and
        // cartaoJaCadastrado working.
        if(cartoes == null) { cartoes = new ArrayList<>(); }
        addButton = (Button) findViewById(R.id.btadicionar);
        ListView cartoesListView = (ListView) findViewById(R.id.listCartoes);
        // The adapter starts with no rows; fillCartoesList fills it once the listeners are
        // attached.
        cartaoAdapter = new CartaoListModel(this, this, new ArrayList<ListButtonCartoes>(), cartoes);
        cartoesListView.setAdapter(cartaoAdapter);

        addButton.setOnClickListener(addListener);
        Button voltarButton = (Button) findViewById(R.id.btvoltar);
        voltarButton.setOnClickListener(backListener);
        fillCartoesList();
    }

    /**
     * Only appends, never clears, so each call adds one more row per card; each row holds the
     * formatted number and the drawable chosen for the card's brand.
     */
    private void fillCartoesList()
    {
        ListButtonCartoes novoCartao;
        for(Cartao cartao : cartoes) {
            novoCartao = new ListButtonCartoes();
            novoCartao.setCartaoMascarado(Util.formatarCartao(cartao.getCartao()));
            novoCartao.setImagemBandeira(ContextCompat.getDrawable(context, Util.getImagemCartao(cartao.getBandeira())));
            cartaoAdapter.add(novoCartao);
        }
        // One notify after the whole loop refreshes the list once instead of per card.
        cartaoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEditNumeroCartaoDialog(AdicionarCartaoDialogFragment dialog)
    {
        // Detects the brand only after the number field loses focus, so the spinner is not changed
        // while the user is still typing.
        if(!dialog.getCartao().hasFocus()) {
            String bandeira = CreditCardUtils.checkCardFlag(dialog.getCartao().getText().toString());
            Spinner spinnerBandeira = dialog.getBandeira();
            ArrayAdapter adapter = (ArrayAdapter) spinnerBandeira.getAdapter();
            // ArrayAdapter.getPosition returns -1 when the detected brand text is not one of the
            // spinner's items.
            spinnerBandeira.setSelection(adapter.getPosition(bandeira));
        }
    }

    @Override
    public boolean onAdicionarCartaoDialogPositiveClick(AdicionarCartaoDialogFragment dialog)
    {
        // Re-enabled before validation, so the button is usable again whether or not the input is
        // accepted.
        addButton.setEnabled(true);

        String numero = dialog.getCartao().getText().toString();
        WpsNumberPicker num1 = dialog.getNpMes();
        WpsNumberPicker num2 = dialog.getNpAno();
        // Picker values are padded to two digits: month 3 becomes "03" and year 7 becomes "2007",
        // so the task gets a two-digit month and a four-digit year.
        String mes = String.format("%02d", num1.getCurrent());
        String ano = String.format("20%02d", num2.getCurrent());
        // The brand is the spinner's visible text, lowercased.
        String bandeira = dialog.getBandeira().getSelectedItem().toString().toLowerCase();
        String portador = dialog.getPortador().getText().toString();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
        // The holder name is required only when the SOLICITAR_PORTADOR preference is on, which
        // defaults to off.
        boolean solicitarPortador = prefs.getBoolean("SOLICITAR_PORTADOR", false);
        boolean podeContinuar = true;

        if (solicitarPortador && portador.length() == 0)
        {
            Toast.makeText(context, R.string.dialog_portador_invalido, Toast.LENGTH_LONG).show();
            podeContinuar = false;
        }
        else
        {
            // The running task is kept in the inherited asyncTask field.
            asyncTask = new AdicionarCartaoTask(this, numero, mes, ano, portador, bandeira).execute();
        }

        // False only when the required holder name was empty; in that case no task was started.
        return podeContinuar;
    }

    @Override
    public void onDestroyAdicionarCartaoDialog()
    {
        // Destroying the dialog, like the negative click, frees the add button again.
        addButton.setEnabled(true);
    }

    @Override
    public void onAdicionarCartaoDialogNegativeClick(AdicionarCartaoDialogFragment dialog)
    {
        addButton.setEnabled(true);
    }
    
    @Override
    public int getRequestNumber(){
        return CADASTRO_CARTAO_REQUEST;
    }

    @Override
    public void onCancel()
    {
        addButton.setEnabled(true);
    }

    public static int getMes() {
        return mes;
    }

    public static void setMes(int mes) {
        CadastroCartao.mes = mes;
    }

    public static int getAno() {
        return ano;
    }

    public static void setAno(int ano) {
        CadastroCartao.ano = ano;
    }

    /**
     * These static accessors let code outside the class read the private fields of a given
     * activity instance.
     */
    public static Button getAddButton(CadastroCartao a) {
        return a.addButton;
    }

    public static Context getAppContext(CadastroCartao a) {
        return a.context;
    }

    public static AlertDialog getDialogCancelavel(CadastroCartao a) {
        return a.dialogCancelavel;
    }

    public static ArrayAdapter<ListButtonCartoes> getCartaoAdapter(CadastroCartao a) {
        return a.cartaoAdapter;
    }

    public static ArrayList<Cartao> getCartoes(CadastroCartao a) {
        return a.cartoes;
    }



}
