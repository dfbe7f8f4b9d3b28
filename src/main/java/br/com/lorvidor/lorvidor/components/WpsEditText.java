/*
 * Editable text field that applies the cached FontUtils DEFAULT typeface in each constructor.
 */
package br.com.lorvidor.lorvidor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class WpsEditText extends EditText {

	public WpsEditText(Context context) {
		super(context);
		applyFont(context);
	}

	public WpsEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(context);
	}

	public WpsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyFont(context);
	}

	private void applyFont(Context ctx) {
		// The font asset is not loaded in the layout editor preview, where isInEditMode is true.
		if (!isInEditMode()) {
			setTypeface(FontUtils.obtaintTypeface(ctx, FontUtils.DEFAULT));
		}
	}

}
