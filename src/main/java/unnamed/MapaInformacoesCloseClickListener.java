/*
 * Closes the MapaInformacoes activity when the attached view is clicked, by calling finish on the
 * stored activity.
 */
package unnamed;

import android.view.View;

import br.com.lorvidor.lorvidor.MapaInformacoes;

public final class MapaInformacoesCloseClickListener
  implements View.OnClickListener
{
  final MapaInformacoes mapaInformacoes;

  public MapaInformacoesCloseClickListener(MapaInformacoes mapaInformacoes)
  {
    this.mapaInformacoes = mapaInformacoes;
  }

  @Override
  public final void onClick(View view)
  {
    mapaInformacoes.finish();
  }
}
