/*
 * verify hands TRUE to the loading data and starts the check as a task registered for cancelling.
 * The check itself, including lowering the flag and reporting, is done by SmsVerifyRunnable. It
 * receives this interaction, the track, the code and isResend.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.legacy.async.AbstractTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Checks the code the user typed for the phone of a track; a right code hands the track on to
 * onResult, a wrong one shows the mapped error.
 */
public final class SmsCodeInteraction<T extends BaseTrack> extends AuthInteraction {
    public final SmsCodeVerificationRequest smsCodeRequest;
    public final CommonErrors router;
    public final Function1<T, Unit> onResult;

    public SmsCodeInteraction(SmsCodeVerificationRequest smsCodeRequest, CommonErrors router, Function1<T, Unit> onResult) {
        this.smsCodeRequest = smsCodeRequest;
        this.router = router;
        this.onResult = onResult;
    }

    /** isResend picks the secure tracked confirmation, as the code request of the track did. */
    public void verify(T track, String code, boolean isResend) {
        // Raised on the calling thread before the task is submitted, so the screen shows progress
        // at once.
        this.loadingLiveData.l(Boolean.TRUE);
        addCallback(AbstractTask.fromRunnable(new SmsVerifyRunnable(this, track, code, isResend)));
    }
}
