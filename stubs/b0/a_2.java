// Stands for AndroidX ContextCompat under its shrunk name: permission check and colour lookup.
package b0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a_2 extends ContextCompat {
    protected a_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** The colour lookup of the newer platform versions. */
    public static final class d_2 {
        private d_2() {
        }

        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
