package br.com.lorvidor.lorvidor.image;

import android.widget.ImageView;

/**
 * Imagem a carregar: a URL e a view que vai exibi-la.
 */
public class PhotoToLoad {
	public String url;
	public ImageView imageView;

	public PhotoToLoad(String url, ImageView imageView) {
		this.url = url;
		this.imageView = imageView;
	}
}
