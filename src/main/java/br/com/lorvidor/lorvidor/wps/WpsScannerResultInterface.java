/*
 * Callback for scanned values; implementing it also lets a WpsFragmentActivity use getScanner.
 */
package br.com.lorvidor.lorvidor.wps;

public abstract interface WpsScannerResultInterface
{
  public abstract void onScannerResult(String value, int requestCode);
}
