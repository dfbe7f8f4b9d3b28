package br.com.lorvidor.lorvidor.image;

import android.content.Context;

import java.io.File;

/**
 * Cache de imagens em disco, na pasta de cache da aplicação.
 */
public class FileCache {

	private final File cacheDir;

	public FileCache(Context context) {
		cacheDir = new File(context.getCacheDir(), "imagens");
		cacheDir.mkdirs();
	}

	/**
	 * Arquivo da imagem de uma URL.
	 */
	public File getFile(String url) {
		return new File(cacheDir, String.valueOf(url.hashCode()));
	}

	/**
	 * Apaga todas as imagens do cache.
	 */
	public void clear() {
		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}
}
