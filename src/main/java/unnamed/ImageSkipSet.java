/*
 * HashSet prefilled with "null", ".", "..", "/" and the empty string, built around a given
 * ImageLoad instance.
 */
package unnamed;

import br.com.lorvidor.lorvidor.image.ImageLoad;

import java.util.HashSet;

public final class ImageSkipSet extends HashSet<String> {
      final ImageLoad loader;

      public ImageSkipSet(ImageLoad loader) {
         super();
         this.loader = loader;
         this.add("null");
         this.add(".");
         this.add("..");
         this.add("/");
         this.add("");
      }
   }
