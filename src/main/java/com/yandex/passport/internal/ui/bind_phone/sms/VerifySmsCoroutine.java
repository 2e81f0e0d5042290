/*
 * Runs one SMS code check for the bind-phone step as a coroutine body. It submits the code through
 * the view model's BindPhoneHelper and, on success, reports successBind and asks the router to
 * finish binding. Any throwable is mapped to an error event on the view model instead of escaping,
 * and loading is posted false afterward in both cases. create and invoke let the coroutine
 * machinery build a fresh instance with the same view model, track and code.
 */
package com.yandex.passport.internal.ui.bind_phone.sms;

import com.yandex.passport.internal.analytics.BindPhoneEvent;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import logging.DebugLogger;
import logging.LogLevel;

@DebugMetadata(c = "com.yandex.passport.internal.ui.bind_phone.sms.BindPhoneSmsViewModel$verifySms$1", f = "BindPhoneSmsViewModel.kt", l = {}, m = "invokeSuspend")
public final class VerifySmsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String code;
    public final BindPhoneSmsViewModel viewModel;
    public final BindPhoneTrack track;

    public VerifySmsCoroutine(BindPhoneSmsViewModel bindPhoneSmsViewModel,
                              BindPhoneTrack track,
                              String code,
                              Continuation<? super VerifySmsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = bindPhoneSmsViewModel;
        this.track = track;
        this.code = code;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VerifySmsCoroutine(this.viewModel, this.track, this.code,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance for this call and runs it at once with Unit as the resume value.
        return ((VerifySmsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        BindPhoneSmsViewModel bindPhoneSmsViewModel = this.viewModel;
        BindPhoneTrack bindPhoneTrack = this.track;
        String str = this.code;
        try {
            bindPhoneSmsViewModel.bindPhoneHelper.submitCode(bindPhoneTrack, str);
            bindPhoneSmsViewModel.statefulReporter.reportEvent(BindPhoneEvent.successBind);
            // finishBind sits inside the try, so if it throws, the error event is posted even
            // though successBind was already reported.
            bindPhoneSmsViewModel.zentavioRouter.finishBind(bindPhoneTrack);
        } catch (Throwable th) {
            // Errors surface through errorEvent after mapping. The stack trace goes to the log
            // only when debug logging is on.
            bindPhoneSmsViewModel.errorEvent.postValue(bindPhoneSmsViewModel.errorMapper.map(th));
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(LogLevel.ERROR, "Verify sms error:", "", th);
            }
        }
        // Reached on both the success and the error path, so loading is cleared after every
        // attempt.
        bindPhoneSmsViewModel.isLoading.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
