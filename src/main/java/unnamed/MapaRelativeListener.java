package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.MapaInformacoes;
import br.com.lorvidor.lorvidor.R;

/**
 * A click on the header shows or hides the garage's information text.
 */
public final class MapaRelativeListener implements View.OnClickListener {
    final MapaInformacoes mapa;

    public MapaRelativeListener(MapaInformacoes mapa) {
        this.mapa = mapa;
    }

    @Override
    public final void onClick(View view) {
        View informacoes = this.mapa.findViewById(R.id.sublabel);
        informacoes.setVisibility(informacoes.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
