/*
 * Lists the most recent payments. On a fresh start the activity runs CarregarPagamentosTask. When
 * it is recreated with saved state, it instead rebuilds the adapter from the static pagamentos
 * list, without reloading. The static accessors give other classes the progress dialog, the
 * ListView and that list.
 */
package br.com.lorvidor.lorvidor;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import br.com.lorvidor.lorvidor.listas.ListButtonPagamentos;
import br.com.lorvidor.lorvidor.listas.ListModelPagamentos;
import br.com.lorvidor.lorvidor.wps.WpsActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.EfetuadosFinalizarClickListener;
import unnamed.CarregarPagamentosTask;

/**
 * Tela de listagem dos últimos pagamentos efetuados
 */
public class PagamentosEfetuados extends WpsActivity {
    private final View.OnClickListener listenerVoltar = new EfetuadosFinalizarClickListener(this);
    /**
     * The list is static, so it outlives each activity instance within the process; that is what
     * allows a recreated screen to show the rows already loaded.
     */
    private static List<ListButtonPagamentos> pagamentos = new ArrayList<ListButtonPagamentos>();

    private ListView listPagamentos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_pagamentos_efetuados);

        listPagamentos = (ListView) findViewById(R.id.listPagamentos);
        // Rows are displayed only and are made non-clickable.
        listPagamentos.setClickable(false);

        Button btvoltar = (Button) findViewById(R.id.btvoltar);
        btvoltar.setOnClickListener(listenerVoltar);

        // A null bundle means a first creation, so the data is loaded; otherwise the rows already
        // held in pagamentos are shown again.
        if (savedInstanceState == null) {
            asyncTask = new CarregarPagamentosTask(this).execute();
        } else {
            ListModelPagamentos lm = new ListModelPagamentos(this, pagamentos);
            listPagamentos.setAdapter(lm);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Executado ao finalizar o AlertDialog prorgesso
     */
    @Override
    public void onCancel() {
    }

    @Override
    public int getRequestNumber() {
        return PAGAMENTOS_EFETUADOS_REQUEST;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static AlertDialog getDialogCancelavel(PagamentosEfetuados a) {
        return a.dialogCancelavel;
    }

    public static ListView getListView(PagamentosEfetuados a) {
        return a.listPagamentos;
    }

    /**
     * Returns the shared list itself, not a copy, so changes made by callers are what a recreated
     * screen displays.
     */
    public static List<ListButtonPagamentos> getPagamentos() {
        return pagamentos;
    }
}
