/*
 * Shows a screen where a ticket code is entered, scanned, or taken from the URL that opened the
 * activity, and then looked up in the background. Every path ends in enviarTicket, which runs
 * TicketLookupTask on the text in editTicket. The click listeners and the lookup task live in
 * another package, so the static accessors at the end give them the private buttons and the
 * progress dialog. Buttons are enabled again in onResume, onCancel and onActivityResult, so a
 * finished or cancelled step leaves the screen usable.
 */
package br.com.lorvidor.lorvidor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import br.com.lorvidor.lorvidor.utils.Propriedades;
import br.com.lorvidor.lorvidor.wps.WpsActivity;
import br.com.lorvidor.lorvidor.wps.WpsScannerResultInterface;

import unnamed.PagamentoEscanearCloseClickListener;
import unnamed.PagamentoEscanearStartClickListener;
import unnamed.TicketLookupTask;
import unnamed.ScannerButtonListener;

/**
 * Efetua a leitura do QR Code do ticket, preenche o campo ticket e se necessário efetua a busca do ticket
 */
public class PagamentoEscanear extends WpsActivity implements WpsScannerResultInterface {
    private EditText editTicket;
    private Button btEnviar;
    private Button btRetornar;
    private Button btEscanear;
    /**
     * The listeners are built during field initialisation with a reference to this activity,
     * before onCreate has found any view, so their constructors must not touch the widgets.
     */
    private final View.OnClickListener listenerRetornar = new PagamentoEscanearCloseClickListener(this);
    private final View.OnClickListener listenerEnviar = new PagamentoEscanearStartClickListener(this);
    private final View.OnClickListener listenerEscanear = new ScannerButtonListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_pagamento_escanear);

        btEscanear = (Button) findViewById(R.id.btEscanear);
        btEnviar = (Button) findViewById(R.id.btEnviar);
        btRetornar = (Button)findViewById(R.id.btRetornar);
        editTicket = (EditText) findViewById(R.id.editTicket);

        btEscanear.setOnClickListener(listenerEscanear);
        btEnviar.setOnClickListener(listenerEnviar);
        btRetornar.setOnClickListener(listenerRetornar);

        Intent i = getIntent();
        // This only runs when the activity was started with an action and a data URI, as when it
        // is opened from a link.
        if (i != null && i.getAction() != null) {
            Uri url = i.getData();
            if(url != null) {
                String ticket = "";
                try {
                    Application app = this.getApplication();
                    // If the application object is not a Propriedades, ticket stays empty and the
                    // lookup is still triggered with an empty field.
                    if (app instanceof Propriedades) {
                        ticket = ((Propriedades) app).parseUrlTicket(url);
                    }
                } catch (Exception e) {
                    // If parsing the URL throws, onCreate returns here with the buttons already
                    // wired, the field left empty and no lookup started.
                    return;
                }
                editTicket.setText(ticket);
                // performClick runs listenerEnviar as if the user had tapped it, so a ticket from
                // a link is looked up straight away.
                btEnviar.performClick();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        btEnviar.setEnabled(true);
    }

    /**
     * Inicia em segundo plano a consulta do ticket informado
     *
     * @param activity
     */
    public final void enviarTicket(Activity activity) {
        // The Editable from the field is passed to the task, and the running task is kept in
        // asyncTask.
        asyncTask = new TicketLookupTask(this, activity).execute(editTicket.getText());
    }

    /**
     * Executado ao finalizar o AlertDialog prorgesso
     */
    @Override
    public void onCancel() {
        btEnviar.setEnabled(true);
        btEscanear.setEnabled(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked; if it was granted, the scan button's click is
        // replayed, so scanning continues without a second tap.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            listenerEscanear.onClick(btEscanear);
    }

    @Override
    public int getRequestNumber() {
        return 16;
    }

    @Override
    public void onScannerResult(String ticket, int codeError) {
        // The scanned text replaces the field and is looked up at once, whatever value codeError
        // holds.
        editTicket.setText(ticket);
        enviarTicket(this.getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan button is enabled again after any returning activity, whatever the request or
        // result code.
        btEscanear.setEnabled(true);
    }

    public static Button botaoConsultar(PagamentoEscanear a) {
        return a.btEnviar;
    }

    public static Button botaoScanner(PagamentoEscanear a) {
        return a.btEscanear;
    }

    public static AlertDialog progresso(PagamentoEscanear a) {
        return a.dialogCancelavel;
    }
}
