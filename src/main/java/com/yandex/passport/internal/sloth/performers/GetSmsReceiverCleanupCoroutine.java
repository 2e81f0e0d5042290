/*
 * Coroutine body launched by GetSmsCancellationHandler that removes the SMS receiver from the
 * performer's LocalBroadcastManager. It has no suspension points, so once started it runs straight
 * through and returns Unit.
 */
package com.yandex.passport.internal.sloth.performers;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.yandex.passport.internal.sloth.performers.GetSmsCommandPerformer$performCommand$2$1", f = "GetSmsCommandPerformer.kt", l = {}, m = "invokeSuspend")
public final class GetSmsReceiverCleanupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GetSmsCommandPerformer performer;
    public final GetSmsCommandPerformer.SmsCodeReceiver receiver;

    public GetSmsReceiverCleanupCoroutine(GetSmsCommandPerformer getSmsCommandPerformer, GetSmsCommandPerformer.SmsCodeReceiver smsCodeReceiver, Continuation<? super GetSmsReceiverCleanupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.performer = getSmsCommandPerformer;
        this.receiver = smsCodeReceiver;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start builds a fresh instance carrying the same performer and receiver.
        return (Continuation<Unit>) (Continuation) new GetSmsReceiverCleanupCoroutine(this.performer, this.receiver, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; just the continuation is passed on to the new instance.
        return ((GetSmsReceiverCleanupCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, it is rethrown here and the receiver stays
        // registered.
        ResultKt.throwOnFailure(obj);
        ((LocalBroadcastManager) this.performer.broadcastManager.getValue()).unregisterReceiver(this.receiver);
        return Unit.INSTANCE;
    }
}
