/*
 * Resends the SMS code for a bind-phone track as a suspend lambda whose label field records how
 * far it has run. The first pass calls resendSms on the view model's helper and returns if that
 * call suspends. The resumed pass picks up the helper's result. Either way, the SmsSendResult goes
 * to resultLiveData, any failure goes through errorMapper to errorEvent, and isLoading is set to
 * false last.
 */
package com.yandex.passport.internal.ui.bind_phone.sms;

import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Sends the code to the track's phone again; the new send result (code length, resend delay)
 * goes to the SMS step, a failure to its error.
 */
public final class ResendSmsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BindPhoneSmsViewModel viewModel;
    public final BindPhoneTrack track;
    /**
     * 0 until the helper is called, 1 while its result is awaited.
     */
    public int label;

    public ResendSmsCoroutine(BindPhoneSmsViewModel viewModel, BindPhoneTrack track, Continuation<? super ResendSmsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.track = track;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance with the same view model and track, so a new run begins
        // at label 0.
        return (Continuation<Unit>) (Continuation) new ResendSmsCoroutine(viewModel, track, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResendSmsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            if (label == 0) {
                ResultKt.throwOnFailure(result);
                label = 1;
                result = viewModel.bindPhoneHelper.resendSms(track, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            viewModel.resultLiveData.postValue((SmsSendResult) result);
        } catch (Throwable th) {
            // Also catches a failure handed in on resume, since throwOnFailure throws it inside
            // the try.
            viewModel.errorEvent.postValue(viewModel.errorMapper.map(th));
        }
        // Reached after success and after failure but not on suspension, so the flag clears only
        // once the call has ended.
        viewModel.isLoading.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
