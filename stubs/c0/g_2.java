// Stands for androidx.core.content.res.ResourcesCompat: a is getFont.
package c0;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class g_2 {
    private g_2() {
    }

    public static Typeface a(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
