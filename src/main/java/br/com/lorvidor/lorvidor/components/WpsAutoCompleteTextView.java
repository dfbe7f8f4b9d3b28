/*
 * Autocomplete text field that applies the shared FontUtils DEFAULT typeface from every
 * constructor, after super has set the view up.
 */
package br.com.lorvidor.lorvidor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class WpsAutoCompleteTextView extends AutoCompleteTextView {

	public WpsAutoCompleteTextView(Context context) {
		super(context);
		applyFont(context);
	}

	public WpsAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(context);
	}

	public WpsAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(context);
	}

	private void applyFont(Context ctx) {
		// Skipped when isInEditMode is true, so layout previews never load the font asset.
		if (!isInEditMode()) {
			setTypeface(FontUtils.obtaintTypeface(ctx, FontUtils.DEFAULT));
		}
	}

}
