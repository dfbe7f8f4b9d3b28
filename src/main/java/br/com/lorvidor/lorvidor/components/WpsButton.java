/*
 * Button that takes the cached FontUtils DEFAULT typeface in each of its constructors.
 */
package br.com.lorvidor.lorvidor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class WpsButton extends Button {

	public WpsButton(Context context) {
		super(context);
		applyFont(context);
	}

	public WpsButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(context);
	}

	public WpsButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(context);
	}

	private void applyFont(Context ctx) {
		// When isInEditMode is true the layout preview keeps the stock font and no asset is
		// loaded.
		if (!isInEditMode()) {
			setTypeface(FontUtils.obtaintTypeface(ctx, FontUtils.DEFAULT));
		}
	}

}
