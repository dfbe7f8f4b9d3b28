/*
 * An activity base that builds its options menu from R.menu.menu. It handles the cache-clearing
 * item by emptying the FileCache and Glide's in-memory cache, then confirms with a short toast.
 * Every other item falls through to the superclass, and getRequestNumber returns 0.
 */
package br.com.lorvidor.lorvidor.menu;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import br.com.lorvidor.lorvidor.R;
import br.com.lorvidor.lorvidor.image.FileCache;
import br.com.lorvidor.lorvidor.wps.WpsActivity;

import com.bumptech.glide.Glide;

public class MenuWps extends WpsActivity {
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_limpar_cache:
				(new FileCache(getBaseContext())).clear();
				// Glide's in-memory cache is cleared in addition to the FileCache. Glide requires
				// clearMemory to run on the main thread, which is where menu callbacks run.
				Glide.get(this).clearMemory();
				Toast.makeText(getBaseContext(), "O cache de imagens foi limpo!", Toast.LENGTH_SHORT).show();
				// Returning true marks the item as handled, so the superclass does not receive it.
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public int getRequestNumber() {
		return 0;
	}
}
