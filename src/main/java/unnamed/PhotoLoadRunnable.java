/*
 * Background step of image loading. It downloads the bitmap for a photo's URL, stores it in the
 * loader's memory cache and posts a PhotoDisplayRunnable to the loader's handler to show it.
 */
package unnamed;

import android.graphics.Bitmap;

import br.com.lorvidor.lorvidor.image.ImageLoad;
import br.com.lorvidor.lorvidor.image.PhotoToLoad;

public final class PhotoLoadRunnable implements Runnable {
      final ImageLoad loader;
      PhotoToLoad photo;

      public PhotoLoadRunnable(ImageLoad loader, PhotoToLoad photo) {
         this.loader = loader;
         this.photo = photo;
      }

      @Override
      public final void run() {
         // Any Throwable, including one from the download, ends the run silently with nothing
         // posted.
         try {
            if(!this.loader.isImageViewReused(this.photo)) {
               Bitmap bitmap = ImageLoad.downloadBitmapOf(this.loader, this.photo.url);
               ImageLoad.getMemoryCache(this.loader).put(this.photo.url, bitmap);
               // Rechecked after the download because the ImageView may have been reassigned in
               // the meantime; the bitmap stays cached either way.
               if(!this.loader.isImageViewReused(this.photo)) {
                  PhotoDisplayRunnable display = new PhotoDisplayRunnable(this.loader, bitmap, this.photo);
                  ImageLoad.getHandler(this.loader).post(display);
               }
            }
         } catch (Throwable e) {
         }
      }
   }
