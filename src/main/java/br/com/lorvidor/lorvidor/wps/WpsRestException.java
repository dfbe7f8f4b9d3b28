/*
 * Checked exception carrying a message, thrown by SimpleJsonTask when a response has no registered
 * root.
 */
package br.com.lorvidor.lorvidor.wps;

public class WpsRestException
  extends Exception
{
  public WpsRestException(String message)
  {
    super(message);
  }
}
