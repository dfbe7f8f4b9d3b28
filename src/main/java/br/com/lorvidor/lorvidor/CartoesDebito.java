/*
 * Shows the stored prepaid cards, each row with holder, card number, garage name and garage logo.
 * onResume rebuilds both the cartoes list and the adapter from the encrypted "CARTOESPREPAGO"
 * entry, and onDestroy writes cartoes back under the same key, so whatever that list holds at
 * destruction is what gets persisted. The add button, the back button and the list's row buttons
 * are handled by separate listener objects, and loadCartoes starts a CarregarGaragensTask. Static
 * methods that take the activity expose its task, button, list, dialog and adapter.
 */
package br.com.lorvidor.lorvidor;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ListView;

import br.com.lorvidor.lorvidor.listas.BotoesListCartoesPrePagoListener;
import br.com.lorvidor.lorvidor.listas.ListButtonCartoesPrePago;
import br.com.lorvidor.lorvidor.listas.ListModelCartoesPrePago;
import br.com.lorvidor.lorvidor.objetos.CartaoDebito;
import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.wps.WpsActivity;

import java.util.ArrayList;

import unnamed.CartoesDebitoButtonListener;
import unnamed.SalvarCartoesPrePagoClickListener;
import unnamed.CartoesDebitoCloseListener;
import unnamed.CartaoDebitoListTypeToken;
import unnamed.CarregarGaragensTask;

public class CartoesDebito extends WpsActivity
{
    /**
     * Cards in the same order as the adapter rows; this list, not the adapter, is what onDestroy
     * saves.
     */
    private ArrayList<CartaoDebito> cartoes;
    private ListModelCartoesPrePago listModel;
    private Button backButton;
    private Button addButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_cartoes_debito);

        addButton = (Button) findViewById(R.id.btadicionar);
        addButton.setOnClickListener(new SalvarCartoesPrePagoClickListener(this));

        backButton = (Button) findViewById(R.id.btvoltar);
        backButton.setOnClickListener(new CartoesDebitoCloseListener(this));
        cartoes = new ArrayList<CartaoDebito>();

        ListView view = (ListView) findViewById(R.id.listCartoes);
        // buttonListener is declared further down, but instance field initializers run at
        // construction, so it is already set here.
        listModel = new ListModelCartoesPrePago(this, new ArrayList<ListButtonCartoesPrePago>(), cartoes, buttonListener);
        view.setAdapter(listModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both are cleared first so that coming back to the screen does not duplicate the rows
        // from the previous read.
        listModel.clear();
        cartoes.clear();

        ArrayList<CartaoDebito> cartoesLidos = (ArrayList<CartaoDebito>) Util.getJsonDecrypt(getActivity(), new CartaoDebitoListTypeToken(this), "CARTOESPREPAGO");

        // Null means nothing is stored yet; the list then stays empty.
        if(cartoesLidos != null) {
            for(CartaoDebito cartao : cartoesLidos) {
                ListButtonCartoesPrePago lista = new ListButtonCartoesPrePago();
                // Each row keeps a reference to its source card as well as the copied display
                // fields.
                lista.setFromCartao(cartao);
                lista.setTitular(cartao.getTitular());
                lista.setCartao(cartao.getCartao());
                lista.setGaragem(cartao.getGaragem().getNome());
                lista.setLogoLink(cartao.getGaragem().getLogoLink());
                cartoes.add(cartao);
                listModel.add(lista);
            }
        }

        // Re-enabled on every resume, after the list has been rebuilt.
        addButton.setEnabled(true);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Saves the in-memory list; cards added to cartoes since the last onResume are persisted
        // here.
        Util.saveCryptJsonVar(getActivity(), cartoes, "CARTOESPREPAGO");
    }

    public final void loadCartoes() {
        // The started task is kept in the inherited asyncTask field.
        asyncTask = new CarregarGaragensTask(this).execute();
    }

    @Override
    public int getRequestNumber() {
        return CARTOES_PREPAGO_REQUEST;
    }

    @Override
    public void onCancel() {
        addButton.setEnabled(true);
        // Cancelling restores both the add button and clicks on the list rows.
        listModel.setPodeClicar(true);
    }

    /**** OS BOTOES DA LISTA *****/
    BotoesListCartoesPrePagoListener buttonListener = new CartoesDebitoButtonListener(this);

    /**
     * Lets code outside the class replace the inherited asyncTask field of a given activity.
     */
    public static void setAsyncTask(CartoesDebito a, AsyncTask t) {
        a.asyncTask = t;
    }

    public static Button getAddButton(CartoesDebito a) {
        return a.addButton;
    }

    public static ArrayList<CartaoDebito> getCartoes(CartoesDebito a) {
        return a.cartoes;
    }

    public static AlertDialog getDialogCancelavel(CartoesDebito a) {
        return a.dialogCancelavel;
    }

    public static ListModelCartoesPrePago getListModel(CartoesDebito a) {
        return a.listModel;
    }

}
