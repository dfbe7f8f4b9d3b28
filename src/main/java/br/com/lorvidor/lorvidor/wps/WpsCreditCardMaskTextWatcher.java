/*
 * Applies a '#'-placeholder mask to an EditText as the user types. onTextChanged strips the mask
 * and compares the unmasked length with the last one seen. It re-masks when the text grows, or
 * trims a trailing literal when it shrinks, then rewrites the field. The updating flag absorbs the
 * callback that setText triggers.
 */
package br.com.lorvidor.lorvidor.wps;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.widget.EditText;

public class WpsCreditCardMaskTextWatcher
  implements TextWatcher
{
  private EditText editText;
  private String pattern;
  private String previousValue = "";
  private boolean updating;
  
  public WpsCreditCardMaskTextWatcher(String pattern, EditText editText)
  {
    this.pattern = pattern;
    this.editText = editText;
  }
  
  @Override
  public void afterTextChanged(Editable editable) {}
  
  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count)
  {
    String unmasked = unmask(sequence.toString()).toString();
    // setText below fires this callback again; that call only records the new value
    if (this.updating)
    {
      this.previousValue = unmasked;
      this.updating = false;
      return;
    }
    String text;
    // With pattern "#### ####" and previous "1234", typing gives "12345". unmask keeps all five
    // characters, and mask then yields "1234 5".
    if (unmasked.length() > this.previousValue.length()) {
      text = mask(unmasked);
    }
    else
    {
      text = sequence.toString();
      // Deleting from "1234 5" leaves "1234 ". Pattern position 4 is a space, not '#', so the
      // space is removed too and the field shows "1234".
      if ((text.length() > 0) && (this.pattern.length() >= text.length()) && (this.pattern.charAt(text.length() - 1) != '#')) {
        text = text.substring(0, text.length() - 1);
      }
    }
    this.updating = true;
    this.editText.setText(text);
    this.editText.setSelection(text.length());
  }
  
  public String mask(String value)
  {
    String str = "";
    int index = 0;
    for (char c : this.pattern.toCharArray())
    {
      if (index >= value.length()) {
        break;
      }
      if (c == '#')
      {
        str = str + value.charAt(index);
        index++;
      }
      else
      {
        str = str + c;
      }
    }
    return str;
  }
  
  /**
   * Walks pattern and value in step, keeping characters under '#' and any character that differs
   * from the literal at its position; "1234 5" with "#### ####" gives "12345".
   */
  public Editable unmask(String value)
  {
    char[] patternChars = this.pattern.toCharArray();
    String str = "";
    int index = 0;
    for (char c : patternChars)
    {
      if (index >= value.length()) {
        break;
      }
      if (c == '#') {
        str = str + value.charAt(index);
      } else if (c != value.charAt(index)) {
        str = str + value.charAt(index);
      }
      index++;
    }
    return new SpannableStringBuilder(str);
  }
}
