/*
 * Reformats an EditText as the user types, following a mask in which D takes a digit, L an
 * upper-case letter, # any character, and every other character is a literal placeholder. On each
 * change it strips the literals, rebuilds the text token by token and moves the cursor to the end.
 * The updating flag keeps the resulting setText from being processed a second time.
 */
package br.com.lorvidor.lorvidor.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import unnamed.AcceptAllCharFilter;
import unnamed.CharFilter;
import unnamed.DigitCharFilter;
import unnamed.MaskCharFilter;
import unnamed.UpperCaseLetterFilter;

public class EditTextMask implements TextWatcher {

    private boolean updating;
    private List<CharFilter> maskTokens;
    private EditText editText;

    /**
     * The tokens and the view are stored before the listener is registered, because onTextChanged
     * reads both.
     */
    public EditTextMask(String mask, EditText editText) {

        maskTokens = parseMask(mask);

        this.editText = editText;

        editText.addTextChangedListener(this);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String unmasked = removeLiterals(s.toString());

        // The setText below calls onTextChanged again synchronously, and that nested call only
        // clears the flag, so the text is rebuilt once per edit.
        if (!updating) {
            String newText = "";
            int k = 0;
            for (CharFilter token : maskTokens) {
                if (k >= unmasked.length()) break;

                char currChar = unmasked.charAt(k);
                // Building stops at the first input character that a token rejects, so everything
                // typed after it is dropped.
                if (!token.accepts(currChar)) break;
                else {
                    // A literal token appends its placeholder without advancing k, so the next
                    // data token still sees the same input character.
                    if (token instanceof MaskCharFilter)
                        newText += ((MaskCharFilter) token).placeholder;
                    else {
                        newText += token.transform(currChar);
                        ++k;
                    }
                }
            }
            updating = true;
            editText.setText(newText);
            editText.setSelection(newText.length());
        }
        else {
            updating = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Compares by position: a character is dropped only where the mask has a literal and the text
     * holds that placeholder, and text past the mask length is cut, so the mask DD/DD turns 12/3
     * into 123.
     */
    private String removeLiterals(String str) {
        String unmaskedText = "";
        for (int i = 0; i < str.length() && i < maskTokens.size(); i++) {
            if (!(maskTokens.get(i) instanceof MaskCharFilter))
                unmaskedText += str.charAt(i);
            else if (str.charAt(i) != ((MaskCharFilter) maskTokens.get(i)).placeholder)
                unmaskedText += str.charAt(i);
        }
        return unmaskedText;
    }

    private List<CharFilter> parseMask(String mask) {

        List<CharFilter> maskTokens = new ArrayList<>();

        for (int i = 0; i < mask.length(); ++i) {

            char c = mask.charAt(i);
            switch (c) {

                case 'D':

                    // Reuses the filter's shared instance when it is set and otherwise creates a
                    // new one.
                    maskTokens.add(DigitCharFilter.instance != null ?
                            DigitCharFilter.instance : new DigitCharFilter());

                    break;
                case 'L':

                    maskTokens.add(UpperCaseLetterFilter.instance != null ?
                            UpperCaseLetterFilter.instance : new UpperCaseLetterFilter());

                    break;
                case '#':

                    maskTokens.add(AcceptAllCharFilter.instance != null ?
                            AcceptAllCharFilter.instance : new AcceptAllCharFilter());

                    break;
                default:

                    maskTokens.add(new MaskCharFilter(this, c));

            }

        }

        return maskTokens;

    }

    public String getUnmask()
    {
        return removeLiterals(editText.getText().toString());
    }
}
