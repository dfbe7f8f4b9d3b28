/*
 * Loads typefaces by integer id and caches each one in a static SparseArray, so the DIN_Medium
 * asset is read once and then reused.
 */
package br.com.lorvidor.lorvidor.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

public class FontUtils {
	public static final int DEFAULT = 0;
	
	private static final SparseArray<Typeface> typefaceCache = new SparseArray<Typeface>(20);
	
	public static Typeface obtaintTypeface(Context ctx, int typeface) {
		Typeface tf = typefaceCache.get(typeface);
		
		if (tf == null) {
			
			// Only DEFAULT is known; no other id is ever cached, so any other id throws
			// IllegalArgumentException.
			switch (typeface) {
				case DEFAULT: tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/DIN_Medium.ttf");
							  typefaceCache.put(typeface, tf);
							  break;
				default: throw new IllegalArgumentException("Valor invalido para typeface: " + typeface);
			}
			
		}
		
		return tf;
	}
}
