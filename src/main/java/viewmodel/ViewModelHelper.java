package viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.p;

public abstract class ViewModelHelper {

    /**
     * The owner must also implement ViewModelStoreOwner, or the cast throws.
     */
    public static ScopedViewModelProvider createViewModel(p lifecycleOwner) {
        return new ScopedViewModelProvider(lifecycleOwner, ((ViewModelStoreOwner) lifecycleOwner).getViewModelStore());
    }

    public interface Holder<D> {
    }
}
