/*
 * Keeps decoded bitmaps in memory by URL, remembers which URL each ImageView last asked for, and
 * stores downloads on disk through FileCache. downloadBitmap is the only network path: it fills
 * the disk file for a URL once, then always decodes from that file. The static accessors hand the
 * memory map, the main-thread handler, the download step and a placeholder drawable to code that
 * takes the loader as an argument, so the loading flow is driven from outside this class.
 */
package br.com.lorvidor.lorvidor.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import br.com.lorvidor.lorvidor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Carregador de imagens com cache em memória e em disco (FileCache).
 */
public class ImageLoad {
	private final Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * Weak keys let a view that is no longer referenced elsewhere drop out of the map without
	 * explicit removal.
	 */
	private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final FileCache fileCache;

	public ImageLoad(Context context) {
		fileCache = new FileCache(context);
	}

	/**
	 * Verdadeiro quando a view já foi pedida para outra URL.
	 */
	public boolean isImageViewReused(PhotoToLoad photo) {
		// A view with no recorded URL also counts as reused, so a result for it is treated as
		// stale.
		String url = imageViews.get(photo.imageView);
		return url == null || !url.equals(photo.url);
	}

	private Bitmap downloadBitmap(String url) {
		File f = fileCache.getFile(url);
		try {
			// The network is hit only when the cache file is absent; a hit skips straight to
			// decoding.
			if (!f.exists()) {
				InputStream in = new URL(url).openStream();
				OutputStream out = new FileOutputStream(f);
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0; ) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
			}
			// Returns null when the file cannot be decoded as an image.
			return BitmapFactory.decodeFile(f.getPath());
		} catch (Exception e) {
			return null;
		}
	}

	public static Bitmap downloadBitmapOf(ImageLoad loader, String url) {
		return loader.downloadBitmap(url);
	}

	public static Map<String, Bitmap> getMemoryCache(ImageLoad loader) {
		return loader.memoryCache;
	}

	public static Handler getHandler(ImageLoad loader) {
		return loader.handler;
	}

	public static int getLoadingImageRes(ImageLoad loader) {
		return R.drawable.ico_informacoes;
	}
}
