/*
 * Sets a downloaded bitmap on its ImageView. PhotoLoadRunnable posts it to the loader's handler,
 * so the view is touched on that handler's thread.
 */
package unnamed;

import android.graphics.Bitmap;

import br.com.lorvidor.lorvidor.image.ImageLoad;
import br.com.lorvidor.lorvidor.image.PhotoToLoad;

public final class PhotoDisplayRunnable implements Runnable {
      final ImageLoad loader;
      Bitmap bitmap;
      PhotoToLoad photo;

      public PhotoDisplayRunnable(ImageLoad loader, Bitmap bitmap, PhotoToLoad photo) {
         this.loader = loader;
         this.bitmap = bitmap;
         this.photo = photo;
      }

      @Override
      public final void run() {
         // Skipped when the view now belongs to another photo; a null bitmap shows the loader's
         // loading image instead.
         if(!this.loader.isImageViewReused(this.photo)) {
            if(this.bitmap != null) {
               this.photo.imageView.setImageBitmap(this.bitmap);
            } else {
               this.photo.imageView.setImageResource(ImageLoad.getLoadingImageRes(this.loader));
            }
         }
      }
   }
