/*
 * Forwards WebView load progress to the activity's progress indicator.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import br.com.lorvidor.lorvidor.Informacoes;

public final class InformacoesChromeClient extends WebChromeClient
{
  final Informacoes informacoes;
  final Activity activity;

  public InformacoesChromeClient(Informacoes informacoes, Activity activity)
  {
    this.informacoes = informacoes; this.activity = activity;
  }

  @Override
  public final void onProgressChanged(WebView view, int progress)
  {
    // WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, so 45 becomes 4500 and
    // 100 fills the bar.
    this.activity.setProgress(progress * 100);
  }
}
