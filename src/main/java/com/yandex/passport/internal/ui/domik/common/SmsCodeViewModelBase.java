/*
 * Base view model for an SMS code step; it implements the fragment's Interaction. verifySms goes
 * through SmsCodeInteraction, which calls handleTrack once the code is confirmed. resendSms runs
 * RequestSmsUseCase in a coroutine and routes each outcome: a send result to resultLiveData, a
 * confirmed track to handleTrack, an error to postError and a loading change to setLoading.
 * isAuthBySms sets the mode for both paths.
 */
package com.yandex.passport.internal.ui.domik.common;

import androidx.lifecycle.ViewModelKt;

import com.yandex.passport.internal.interaction.SmsCodeInteraction;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.util.ValueLiveData;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * View model of a step that confirms a phone by a code: the code is checked by the backend, then
 * the step goes on with the confirmed track in handleTrack. The code can be sent again; the new
 * send result restarts the step's resend countdown.
 */
public abstract class SmsCodeViewModelBase extends DomikBaseViewModel implements BaseSmsFragment.Interaction<BaseTrack> {
    public final SmsCodeVerificationRequest smsCodeVerificationRequest;
    public final RequestSmsUseCase requestSmsUseCase;
    public final SmsCodeInteraction<BaseTrack> smsCodeInteraction;
    public final ValueLiveData<SmsSendResult> resultLiveData = new ValueLiveData<>();

    public SmsCodeViewModelBase(SmsCodeVerificationRequest smsCodeVerificationRequest, RequestSmsUseCase requestSmsUseCase) {
        this.smsCodeVerificationRequest = smsCodeVerificationRequest;
        this.requestSmsUseCase = requestSmsUseCase;
        // The interaction shares the view model's errors, and its success callback forwards the
        // confirmed track to handleTrack.
        this.smsCodeInteraction = addInteraction(new SmsCodeInteraction<>(smsCodeVerificationRequest, errors, track -> {
            handleTrack(track);
            return Unit.INSTANCE;
        }));
    }

    public abstract void handleTrack(BaseTrack track);

    /**
     * Whether the code logs in by SMS (no login is sent with it).
     */
    public boolean isAuthBySms() {
        // Returns false unless a subclass overrides it; the same flag is passed to both
        // verification and resending.
        return false;
    }

    @Override
    public void verifySms(String code, BaseTrack track) {
        // The interaction takes the track first and the code second, which is the reverse of this
        // method's parameter order.
        smsCodeInteraction.verify(track, code, isAuthBySms());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void resendSms(BaseTrack track) {
        // Each outcome of the request maps to exactly one callback. Every callback returns Unit
        // because each one is a Kotlin function type.
        RequestSmsUseCase.Params<BaseTrack> params = new RequestSmsUseCase.Params<>(track, null, isAuthBySms(),
                (sentTrack, result) -> {
                    // Posting the new send result is what lets the observing SMS step restart its
                    // countdown.
                    resultLiveData.postValue(result);
                    return Unit.INSTANCE;
                }, confirmedTrack -> {
                    handleTrack(confirmedTrack);
                    return Unit.INSTANCE;
                }, error -> {
                    postError(error);
                    return Unit.INSTANCE;
                }, loading -> {
                    setLoading(loading);
                    return Unit.INSTANCE;
                });
        // Launched in viewModelScope on the IO dispatcher, so the request runs off the main thread
        // and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> requestSmsUseCase.request(params, continuation));
    }

    @Override
    public ValueLiveData<SmsSendResult> getResultLiveData() {
        return resultLiveData;
    }
}
