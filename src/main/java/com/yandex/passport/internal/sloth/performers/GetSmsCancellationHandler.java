/*
 * Runs when the SMS wait's deferred completes, whether by a received code, a failure or
 * cancellation, and starts a coroutine that unregisters the broadcast receiver.
 */
package com.yandex.passport.internal.sloth.performers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GetSmsCancellationHandler extends Lambda implements Function1 {
    public final GetSmsCommandPerformer performer;
    public final GetSmsCommandPerformer.SmsCodeReceiver receiver;

    public GetSmsCancellationHandler(GetSmsCommandPerformer getSmsCommandPerformer, GetSmsCommandPerformer.SmsCodeReceiver smsCodeReceiver) {
        super(1);
        this.performer = getSmsCommandPerformer;
        this.receiver = smsCodeReceiver;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        GetSmsCommandPerformer getSmsCommandPerformer = this.performer;
        // Unregistering is launched on the dispatcher from getDispatcher(true) rather than run
        // inline on whichever thread completed the deferred.
        BuildersKt.launch(getSmsCommandPerformer.coroutineScopes.getDispatcher(true), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetSmsReceiverCleanupCoroutine(getSmsCommandPerformer, this.receiver, null));
        return Unit.INSTANCE;
    }
}
