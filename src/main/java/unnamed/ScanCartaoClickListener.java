package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import br.com.lorvidor.rd.android.scanner.ScannerParameters;
import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarCartao;

/**
 * Lida com o clique no botão de realizar o scan do cartão.
 * 
 */
public final class ScanCartaoClickListener implements View.OnClickListener {

    /**
     * Referência a classe principal.
     */
    final CartoesDebitoAdicionarCartao adicionarCartao;

    /**
     * Construtor padrão.
     * 
     * @param adicionarCartao referência.
     */
    public ScanCartaoClickListener(CartoesDebitoAdicionarCartao adicionarCartao) {
        super();
        this.adicionarCartao = adicionarCartao;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // Desativa o botão de scan
        CartoesDebitoAdicionarCartao.getScanButton(adicionarCartao).setEnabled(false);

        // Verifica a permissão de câmera antes de iniciar o scan
        if (ContextCompat.checkSelfPermission(adicionarCartao, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Solicita a permissão de câmera
            ActivityCompat.requestPermissions(adicionarCartao, new String[] {Manifest.permission.CAMERA}, 1);

        } else {
            // Define a quantidade de dígitos lidos
            adicionarCartao.getScanner().setParameter(ScannerParameters.SCAN_DIGITS, new int[] {18});

            // Inicia o scaneamento do cartão
            adicionarCartao.getScanner().startScan(23719);
        }
    }

}
