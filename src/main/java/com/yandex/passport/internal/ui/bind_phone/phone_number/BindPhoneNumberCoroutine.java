/*
 * A suspend lambda for the phone-binding number step, run as a state machine by the Kotlin
 * coroutine runtime. invokeSuspend asks the view model's bindPhoneHelper to start binding for the
 * track and number. If that call suspends, the coroutine returns and is later resumed with the
 * result at label 1. The resulting track and confirmation result go to the router, any failure is
 * mapped into the error event, and in both cases loading is switched off at the end.
 */
package com.yandex.passport.internal.ui.bind_phone.phone_number;

import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The number step's submit: sends a code to the entered number and opens the SMS step with the
 * track the backend answered (its track id and normalized number); a failure goes to the step's
 * error.
 */
public final class BindPhoneNumberCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BindPhoneNumberViewModel viewModel;
    public final BindPhoneTrack track;
    public final String phoneNumber;
    /**
     * 0 before the first run and 1 once startBinding has been called. On resume, the result is
     * read instead of calling startBinding again.
     */
    public int label;

    public BindPhoneNumberCoroutine(BindPhoneNumberViewModel viewModel, BindPhoneTrack track, String phoneNumber,
                                    Continuation<? super BindPhoneNumberCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.track = track;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured view model, track and number into a fresh instance, so each launch
        // starts at label 0.
        return (Continuation<Unit>) (Continuation) new BindPhoneNumberCoroutine(viewModel, track, phoneNumber, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BindPhoneNumberCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invokeSuspend(Object result) {
        try {
            if (label == 0) {
                ResultKt.throwOnFailure(result);
                label = 1;
                result = viewModel.bindPhoneHelper.startBinding(track, phoneNumber, this);
                // Returning the suspension marker leaves isLoading untouched; it is cleared only
                // when the body completes or fails.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            } else {
                // On resume, a failed startBinding is rethrown here and handled by the catch
                // below.
                ResultKt.throwOnFailure(result);
            }
            Pair<BindPhoneTrack, SmsSendResult.BindPhoneConfirmationResult> sent =
                    (Pair<BindPhoneTrack, SmsSendResult.BindPhoneConfirmationResult>) result;
            viewModel.zentavioRouter.onBindPhoneSmsSent(sent.getFirst(), sent.getSecond());
        } catch (Throwable th) {
            viewModel.errorEvent.postValue(viewModel.errorMapper.map(th));
        }
        // postValue is used, which is allowed off the main thread. It runs after both success and
        // failure.
        viewModel.isLoading.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
