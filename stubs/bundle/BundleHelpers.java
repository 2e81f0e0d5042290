// Stand-in for androidx.core.os.BundleKt (bundleOf) under another name.
package bundle;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class BundleHelpers {
    private BundleHelpers() {
    }

    public static Bundle bundleOf(Pair<String, ?>[] pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
