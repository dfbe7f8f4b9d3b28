/*
 * Base for the app's screens. It keeps one Extras object shared across activities, saves it as
 * JSON in the instance state and restores it in onCreate after the static value was lost. onCreate
 * also prepares two progress dialogs: a plain one, and a cancelable one whose cancel button,
 * dismissal and cancellation go to listeners given this activity. Screens implementing
 * WpsScannerResultInterface get a lazily created scanner, and onActivityResult routes results
 * through it. The navigation methods open each screen with the request code from getRequestNumber.
 */
package br.com.lorvidor.lorvidor.wps;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import br.com.lorvidor.rd.android.scanner.ScannerInterface;
import br.com.lorvidor.lorvidor.CadastroCartao;
import br.com.lorvidor.lorvidor.CartoesDebito;
import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarCartao;
import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarSaldo;
import br.com.lorvidor.lorvidor.CartoesDebitoAdicionarSaldoCartao;
import br.com.lorvidor.lorvidor.CartoesDebitoPagamentoAprovado;
import br.com.lorvidor.lorvidor.Informacoes;
import br.com.lorvidor.lorvidor.MapaGaragens;
import br.com.lorvidor.lorvidor.PagamentoAprovado;
import br.com.lorvidor.lorvidor.PagamentoCartao;
import br.com.lorvidor.lorvidor.PagamentoEscanear;
import br.com.lorvidor.lorvidor.PagamentoRecorrente;
import br.com.lorvidor.lorvidor.PagamentoTicket;
import br.com.lorvidor.lorvidor.PagamentosEfetuados;
import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.Servicos;
import br.com.lorvidor.lorvidor.utils.Constantes;
import br.com.lorvidor.lorvidor.utils.Dialogs;
import br.com.lorvidor.lorvidor.utils.Extras;
import br.com.lorvidor.lorvidor.utils.Propriedades;

import com.google.gson.Gson;

import unnamed.CancelTaskClickListener;
import unnamed.DismissListener;
import unnamed.CancelTaskListener;

public abstract class WpsFragmentActivity
  extends AppCompatActivity
  implements Constantes
{
  /**
   * Static, so every screen reads and writes the same instance; volatile makes a replacement made
   * in onCreate visible to other threads.
   */
  protected static volatile Extras EXTRAS = new Extras();
  /**
   * Plain Gson with no custom adapters, used here only to save and restore EXTRAS.
   */
  private static final Gson gson = new Gson();
  /**
   * Public so other code can store or read the running task; it is reset to null in each onCreate.
   */
  public AsyncTask asyncTask;
  protected AlertDialog dialog;
  protected AlertDialog dialogCancelavel;
  private ScannerInterface scanner;
  
  protected Activity getActivity()
  {
    return this;
  }

  /**
   * The shared EXTRAS, for code outside the screens.
   */
  public static Extras getExtras()
  {
    return EXTRAS;
  }
  
  /**
   * Any screen class can be opened this way. The request code comes from getRequestNumber, so the
   * result returns to this activity's onActivityResult with that code.
   */
  public void chamarTela(Class<? extends WpsFragmentActivity> activityClass)
  {
    Intent intent = new Intent(this, activityClass);
    startActivityForResult(intent, getRequestNumber());
  }
  
  public ScannerInterface getScanner()
  {
    // Only screens implementing WpsScannerResultInterface may use a scanner; others fail at once
    // with a RuntimeException naming that interface.
    if (!(this instanceof WpsScannerResultInterface)) {
      throw new RuntimeException("Esta activity deve implementar " + WpsScannerResultInterface.class.getSimpleName());
    }
    // Created on first use and reused until resetScanner replaces it.
    if (this.scanner == null) {
      this.scanner = Propriedades.newScanner(this);
    }
    return this.scanner;
  }
  
  public abstract int getRequestNumber();
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // For scanner screens, every activity result, whatever its request code, goes to the scanner's
    // parseResult, which may create the scanner first. onScannerResult runs only when there is no
    // error and the value is non-null; otherwise nothing more happens here.
    if ((this instanceof WpsScannerResultInterface))
    {
      WpsScannerResultInterface scannerResultInterface = (WpsScannerResultInterface)this;
      ScannerInterface.ScannerResult result = getScanner().parseResult(requestCode, resultCode, data);
      if ((!result.isErro()) && (result.getValue() != null))
      {
        scannerResultInterface.onScannerResult(result.getValue(), requestCode);
        return;
      }
    }
  }
  
  /**
   * No-op by default; onDismiss forwards here, so an override reacts to the cancelable dialog
   * closing.
   */
  public void onCancel() {}
  
  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    // Restores only when the bundle carries saved extras and the current EXTRAS is not marked
    // initialized, so a live shared object is not overwritten by an older saved copy.
    if ((bundle != null) && (bundle.containsKey("EXTRAS_JSON")) && (!EXTRAS.initialized))
    {
      EXTRAS = gson.fromJson(bundle.getString("EXTRAS_JSON"), Extras.class);
      // Once marked, later screens recreated from their own bundles do not replace it again.
      EXTRAS.initialized = true;
    }
    this.asyncTask = null;
    // Both dialogs are built per activity instance because they are tied to this context.
    this.dialog = Dialogs.newProgressDialog(this, false);
    this.dialogCancelavel = Dialogs.newProgressDialog(this, true);
    // -2 is DialogInterface.BUTTON_NEGATIVE, so the cancel text goes on the negative button.
    this.dialogCancelavel.setButton(-2, getString(R.string.cancelar), new CancelTaskClickListener(this));
    this.dialogCancelavel.setOnDismissListener(new DismissListener(this));
    this.dialogCancelavel.setOnCancelListener(new CancelTaskListener(this));
  }
  
  public void onDismiss()
  {
    onCancel();
  }
  
  @Override
  protected void onSaveInstanceState(Bundle bundle)
  {
    // Written under the key that onCreate looks for; each screen's bundle holds the whole shared
    // object.
    bundle.putString("EXTRAS_JSON", gson.toJson(EXTRAS));
    super.onSaveInstanceState(bundle);
  }
  
  public void resetScanner()
  {
    if (!(this instanceof WpsScannerResultInterface)) {
      throw new RuntimeException("Esta activity deve implementar " + WpsScannerResultInterface.class.getSimpleName());
    }
    // Discards any previous scanner and builds a new one, after the same interface check as
    // getScanner.
    this.scanner = Propriedades.newScanner(this);
  }
  
  /**
   * Each of these methods opens one fixed screen with the same request code that chamarTela uses.
   */
  public void telaCadastroCartao()
  {
    startActivityForResult(new Intent(this, CadastroCartao.class), getRequestNumber());
  }
  
  public void telaCartoesDebito()
  {
    startActivityForResult(new Intent(this, CartoesDebito.class), getRequestNumber());
  }
  
  public void telaCartoesDebitoAdicionarCartao()
  {
    startActivityForResult(new Intent(this, CartoesDebitoAdicionarCartao.class), getRequestNumber());
  }
  
  public void telaCartoesDebitoAdicionarSaldo()
  {
    startActivityForResult(new Intent(this, CartoesDebitoAdicionarSaldo.class), getRequestNumber());
  }
  
  public void telaCartoesDebitoAdicionarSaldoCartao()
  {
    startActivityForResult(new Intent(this, CartoesDebitoAdicionarSaldoCartao.class), getRequestNumber());
  }
  
  public void telaCartoesDebitoPagamentoAprovado()
  {
    startActivityForResult(new Intent(this, CartoesDebitoPagamentoAprovado.class), getRequestNumber());
  }
  
  public void telaInformacoes()
  {
    startActivityForResult(new Intent(this, Informacoes.class), getRequestNumber());
  }
  
  public void telaMapaGaragens()
  {
    startActivityForResult(new Intent(this, MapaGaragens.class), getRequestNumber());
  }
  
  public void telaPagamentoAprovado()
  {
    startActivityForResult(new Intent(this, PagamentoAprovado.class), getRequestNumber());
  }
  
  public void telaPagamentoCartao()
  {
    startActivityForResult(new Intent(this, PagamentoCartao.class), getRequestNumber());
  }
  
  public void telaPagamentoEscanear()
  {
    startActivityForResult(new Intent(this, PagamentoEscanear.class), getRequestNumber());
  }
  
  public void telaPagamentoRecorrente()
  {
    startActivityForResult(new Intent(this, PagamentoRecorrente.class), getRequestNumber());
  }
  
  public void telaPagamentoTicket()
  {
    startActivityForResult(new Intent(this, PagamentoTicket.class), getRequestNumber());
  }
  
  public void telaPagamentosEfetuados()
  {
    startActivityForResult(new Intent(this, PagamentosEfetuados.class), getRequestNumber());
  }
  
  public void telaServicos()
  {
    startActivityForResult(new Intent(this, Servicos.class), getRequestNumber());
  }
}
