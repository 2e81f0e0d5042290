/*
 * Declares a bitmap transformation plus a string key naming it.
 */
package app.image;

import android.graphics.Bitmap;

public interface BitmapFilter {

    String cacheKey();

    Bitmap apply(Bitmap original);
}
