package com.yandex.passport.internal.ui.domik.common;

import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;

/**
 * View model of a step that confirms a phone by a code: the code is checked by the backend, then
 * the step goes on with the confirmed track in handleTrack.
 */
public abstract class SmsCodeViewModelBase extends DomikBaseViewModel {
    public final SmsCodeVerificationRequest smsCodeVerificationRequest;
    public final RequestSmsUseCase requestSmsUseCase;

    public SmsCodeViewModelBase(SmsCodeVerificationRequest smsCodeVerificationRequest, RequestSmsUseCase requestSmsUseCase) {
        this.smsCodeVerificationRequest = smsCodeVerificationRequest;
        this.requestSmsUseCase = requestSmsUseCase;
    }

    public abstract void handleTrack(BaseTrack track);
}
