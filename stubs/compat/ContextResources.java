// Stands for androidx.core.content.ContextCompat: Drawables.get is getDrawable, monitor its static lock that R8 left a read of.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ContextResources {
    public static final Object monitor = new Object();

    public static final class Drawables {
        public static Drawable get(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
