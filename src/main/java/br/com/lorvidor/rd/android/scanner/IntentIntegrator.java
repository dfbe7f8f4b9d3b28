package br.com.lorvidor.rd.android.scanner;

import android.app.Activity;
import android.app.AlertDialog;

import unnamed.NoOpDialogClickListener;
import unnamed.ZxingInstallClickListener;

/**
 * Leitura pelo aplicativo Barcode Scanner (ZXing): oferece instalá-lo quando falta.
 */
public class IntentIntegrator {
    private static IntentIntegrator ultimo;
    private final Activity activity;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
        ultimo = this;
    }

    public static Activity getActivity(IntentIntegrator integrator) {
        return integrator.activity;
    }

    /**
     * Pergunta, na tela do último integrador criado, se o leitor deve ser instalado.
     */
    public static AlertDialog showDownloadDialog() {
        return new AlertDialog.Builder(ultimo.activity)
                .setTitle("Instalar Barcode Scanner?")
                .setMessage("Este aplicativo precisa do Barcode Scanner. Deseja instalá-lo?")
                .setPositiveButton("Sim", new ZxingInstallClickListener(ultimo))
                .setNegativeButton("Não", new NoOpDialogClickListener(ultimo))
                .show();
    }
}
