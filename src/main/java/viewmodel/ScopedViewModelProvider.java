/*
 * A ViewModelProvider over a given store.
 */
package viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * View models kept in the owner's store, so they live as long as the lifecycle owner does.
 */
public final class ScopedViewModelProvider extends ViewModelProvider {
    public final LifecycleOwner lifecycleOwner;

    public ScopedViewModelProvider(LifecycleOwner lifecycleOwner, ViewModelStore store) {
        // NewInstanceFactory builds each view model through its public no-argument constructor, so
        // models that need arguments cannot be made here. The owner is only stored.
        super(store, new ViewModelProvider.NewInstanceFactory());
        this.lifecycleOwner = lifecycleOwner;
    }
}
