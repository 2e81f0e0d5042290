package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

/**
 * Base of the payment screens' view models; a screen that can ask to leave exposes its exit data.
 */
public abstract class BaseViewModel extends ViewModel {

    public LiveData<Boolean> getExitData() {
        // Null means the screen has no exit data, so callers must check before observing.
        return null;
    }
}
