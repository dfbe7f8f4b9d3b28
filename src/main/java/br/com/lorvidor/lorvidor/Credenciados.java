/*
 * List screen for the saved credenciados. onCreate wires the buttons and attaches an empty
 * ListModelCredenciados. onResume clears it and refills it from the "VAR_CREDENCIADOS" stored
 * list, so each return to the screen shows changes saved by other screens. loadGaragens requests
 * the garages for credit loads, and GaragensRequestHandler handles the reply.
 */
package br.com.lorvidor.lorvidor;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import br.com.lorvidor.lorvidor.listas.ListModelCredenciados;
import br.com.lorvidor.lorvidor.objetos.Credenciado;
import br.com.lorvidor.lorvidor.utils.Util;
import br.com.lorvidor.lorvidor.utils.asyncjson.AsyncJsonHelper;
import br.com.lorvidor.lorvidor.wps.WpsActivity;

import java.util.ArrayList;

import unnamed.CredenciadosBotoesListener;
import unnamed.CredenciadosCloseClickListener;
import unnamed.CredenciadosRefreshClickListener;
import unnamed.CredenciadosListTypeToken;
import unnamed.GaragensRequestHandler;

public class Credenciados extends WpsActivity {

    private Button btadicionar;
    private Button btvoltar;
    private ListModelCredenciados credenciadosModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_credenciado);

        btadicionar = (Button) findViewById(R.id.btadicionar);
        btadicionar.setOnClickListener(new CredenciadosRefreshClickListener(this));

        btvoltar = (Button) findViewById(R.id.btvoltar);
        btvoltar.setOnClickListener(new CredenciadosCloseClickListener(this));

        ListView listCredenciados = (ListView) findViewById(R.id.listCredenciados);

        ArrayList<Credenciado> credenciados = new ArrayList<Credenciado>();

        // The adapter starts empty. Rows are added only in onResume, which always runs after
        // onCreate.
        credenciadosModel = new ListModelCredenciados(this, credenciados, new CredenciadosBotoesListener(this));

        listCredenciados.setAdapter(credenciadosModel);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onResume() {
        super.onResume();

        // The add button is enabled again on every resume.
        btadicionar.setEnabled(true);

        // The list is cleared before it is refilled, so repeated resumes don't duplicate rows. A
        // missing stored list leaves it empty.
        credenciadosModel.clear();

        ArrayList<Credenciado> credenciados =
                (ArrayList<Credenciado>) Util.getJsonDecrypt(
                        getActivity(), new CredenciadosListTypeToken(Credenciados.this),
                                "VAR_CREDENCIADOS");

        if (credenciados != null) {
            for (Credenciado credenciado : credenciados) {
                credenciadosModel.add(credenciado);
            }
        }
    }

    final public void loadGaragens() {
        // The reply arrives asynchronously in GaragensRequestHandler. This method returns right
        // away.
        AsyncJsonHelper.consultarGaragensCargaCreditos(
                getActivity(), new GaragensRequestHandler(this, getActivity()));
    }

    @Override
    public int getRequestNumber() {
        return 0;
    }

    /**
     * These static getters give the outside listener classes this screen's add button and adapter.
     */
    public static Button getAddButton(Credenciados a) {
        return a.btadicionar;
    }

    public static ListModelCredenciados getCredenciadosModel(Credenciados a) {
        return a.credenciadosModel;
    }
}
