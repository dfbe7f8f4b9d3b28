/*
 * TextView that uses the cached FontUtils DEFAULT typeface, set in each constructor after super.
 */
package br.com.lorvidor.lorvidor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class WpsTextView extends TextView {

	public WpsTextView(Context context) {
		super(context);
		applyFont(context);
	}

	public WpsTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(context);
	}

	public WpsTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(context);
	}

	private void applyFont(Context ctx) {
		// When isInEditMode is true, layout previews keep the default font and no asset is loaded.
		if (!isInEditMode()) {
			setTypeface(FontUtils.obtaintTypeface(ctx, FontUtils.DEFAULT));
		}
	}

}
