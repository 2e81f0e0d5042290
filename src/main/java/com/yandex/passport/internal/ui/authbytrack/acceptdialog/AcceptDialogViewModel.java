/*
 * A view model that holds two boolean live-data fields and has no logic of its own, so all reads
 * and writes go through these public fields.
 */
package com.yandex.passport.internal.ui.authbytrack.acceptdialog;

import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.util.ValueLiveData;

public final class AcceptDialogViewModel extends BaseViewModel {
    public final ValueLiveData<Boolean> acceptedState = new ValueLiveData<>();
    public final ValueLiveData<Boolean> dismissTrigger = new ValueLiveData<>();
}
