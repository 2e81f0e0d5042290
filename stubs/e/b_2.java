// Stands for library helpers that R8 merged under this name: e is kotlin.Result's boxing of a success value (it is the value itself), i is androidx.core's bundleOf.
package e;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class b_2 {
    private b_2() {
    }

    public static Object e(Object value) {
        return value;
    }

    @SafeVarargs
    public static Bundle i(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
