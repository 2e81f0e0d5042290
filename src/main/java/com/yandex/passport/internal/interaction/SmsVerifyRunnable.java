/*
 * Verifies an SMS code for a SmsCodeInteraction. It sends the environment, session id, code and
 * resend flag through the interaction's smsCodeRequest, then lowers loading and calls onResult. On
 * failure it lowers loading, posts the mapped error and logs it.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.network.backend.BackendRequest;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.util.MainThreadLiveData;

public final class SmsVerifyRunnable implements Runnable {

    public final boolean isResend;

    public final SmsCodeInteraction interaction;

    public final BaseTrack track;

    public final String code;

    public SmsVerifyRunnable(SmsCodeInteraction interaction, BaseTrack track, String code, boolean isResend) {
        this.interaction = interaction;
        this.track = track;
        this.code = code;
        this.isResend = isResend;
    }

    public void run() {
        boolean isResend = this.isResend;
        SmsCodeInteraction smsCodeInteraction = this.interaction;
        ii.l_2.f("this$0", smsCodeInteraction);
        MainThreadLiveData mainThreadLiveData = smsCodeInteraction.loadingLiveData;
        BaseTrack track = this.track;
        ii.l_2.f("$track", track);
        String code = this.code;
        ii.l_2.f("$code", code);
        try {
            SmsCodeVerificationRequest smsCodeVerificationRequest = smsCodeInteraction.smsCodeRequest;
            // isResend is passed through as the request's own flag. The request's result is never
            // read; only whether it throws matters.
            SmsCodeVerificationRequest.Params params = new SmsCodeVerificationRequest.Params(track.getEnvironment(), track.getSessionId(), code, isResend);
            ii.l_2.f("useCase", smsCodeVerificationRequest);
            kotlinx.coroutines.i_2.d(new com.yandex.passport.internal.network.backend.l_2((BackendRequest) smsCodeVerificationRequest, params, null));
            mainThreadLiveData.l(Boolean.FALSE);
            smsCodeInteraction.onResult.invoke(track);
        } catch (Throwable th) {
            // Any Throwable from building the params or from the request lands here, and the error
            // text comes from router.map.
            mainThreadLiveData.l(Boolean.FALSE);
            smsCodeInteraction.errorLiveData.l(smsCodeInteraction.router.map(th));
            d4.c_2.a.getClass();
            // The error is logged only when d4.c_2.b() returns true, and only after it has already
            // been posted to errorLiveData.
            if (d4.c_2.b()) {
                d4.c_2.c(d4.d_2.ERROR, null, "Verify sms error:", th);
            }
        }
    }

}
