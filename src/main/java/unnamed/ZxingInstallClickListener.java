package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import br.com.lorvidor.rd.android.scanner.IntentIntegrator;

/**
 * Lida com o clique em botão de confirmação, baixando o aplicativo do app store
 * para executar o leitor de código de barras.
 * 
 */
public final class ZxingInstallClickListener implements DialogInterface.OnClickListener {

    /**
     * Referência ao pai.
     */
    final IntentIntegrator integrator;

    /**
     * Construtor padrão.
     * 
     * @param integrator Referencia a classe pai.
     */
    public ZxingInstallClickListener(IntentIntegrator integrator) {
        super();
        this.integrator = integrator;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("market://details?id=" + "com.google.zxing.client.android");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            IntentIntegrator.getActivity(integrator).startActivity(intent);

        } catch (ActivityNotFoundException anfe) {
            IntentIntegrator.showDownloadDialog();
        }
    }

}
