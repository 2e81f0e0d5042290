package com.yandex.passport.internal.ui.authsdk;

import com.yandex.passport.internal.ui.util.ValueLiveData;

import java.util.ArrayList;

/**
 * Holds the flow's observable progress, result and close signals so they survive configuration
 * changes.
 */
public final class AuthSdkViewModel extends androidx.lifecycle.ViewModel {

    public final ValueLiveData<Boolean> progressLiveData = new ValueLiveData<>();
    public final ValueLiveData<AuthSdkResult> resultLiveData = new ValueLiveData<>();

    public final ValueLiveData<Boolean> closeLiveData = new ValueLiveData<>();

    /**
     * Error codes met during the flow; they go back to the caller as FLOW_ERRORS.
     */
    public final ArrayList pendingAccounts = new ArrayList<>();
}
