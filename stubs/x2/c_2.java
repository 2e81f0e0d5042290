// Stands for the image loader's bitmap utilities: a lists the configs that transformations accept, e turns a dimension into pixels for a scale (1 fill, 2 fit).
package x2;

import android.graphics.Bitmap;

import t2.a_2;

public final class c_2 {
    /**
     * This stub always lists RGBA_F16, while the image loader offers it only on API 26 and up.
     */
    public static final Bitmap.Config[] a = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};

    private c_2() {
    }

    public static int e(a_2 dimension, int scale) {
        if (dimension != a_2.UNDEFINED) {
            return dimension.px;
        }
        return scale == 1 ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }
}
