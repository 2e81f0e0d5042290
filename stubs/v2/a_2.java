// Stands for the image loader's Transformation: a bitmap transform with a cache key (app.image.BitmapFilter).
package v2;

import app.image.BitmapFilter;

public interface a_2 extends BitmapFilter {
}
