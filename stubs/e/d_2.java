// Stands for library helpers that R8 merged under this name: h is androidx.lifecycle's lifecycleScope, n is the image loader's copy of a list (toList).
package e;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public static LifecycleCoroutineScope h(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static <T> List<T> n(List<T> list) {
        // This always returns a new mutable ArrayList, even for zero or one element, where
        // Kotlin's toList gives an empty or single-element read-only list.
        return new ArrayList<>(list);
    }
}
