/*
 * Builds a ScopedViewModelProvider from a lifecycle owner and that owner's view-model store.
 */
package viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewModelHelper {

    public static ScopedViewModelProvider createViewModel(LifecycleOwner lifecycleOwner) {
        // The cast throws ClassCastException if the lifecycle owner is not also a
        // ViewModelStoreOwner.
        return new ScopedViewModelProvider(lifecycleOwner, ((ViewModelStoreOwner) lifecycleOwner).getViewModelStore());
    }

    public interface Holder<D> {
    }
}
