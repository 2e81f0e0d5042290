package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Activity-wide view model of the payment screens: a close or back tap asks for the confirm-exit panel.
 */
public final class ResultViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> exitData = new MutableLiveData<>();

    @Override
    public LiveData<Boolean> getExitData() {
        return exitData;
    }

    public final void showConfirmDialog() {
        // setValue must run on the main thread. Observers are notified on every call, even though
        // the value is already TRUE, so each tap asks again.
        exitData.setValue(Boolean.TRUE);
    }
}
