/*
 * Click action for the loading screen's cancel button. When run, it sends CancelBouncerWish
 * through the wish source of the slab it was created for.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;

import app.pelledex.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.loading.AbstractLoadingSlab$performBind$3$1$1", f = "AbstractLoadingSlab.kt", l = {}, m = "invokeSuspend")
public final class PerformBindContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final AbstractLoadingSlab slab;

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown here, before any wish is sent.
        ViewExtensionsKt.throwOnFailure(obj);
        this.slab.wishSource.send(BouncerWish.CancelBouncerWish.INSTANCE);
        return Unit.INSTANCE;
    }

    public PerformBindContinuation(AbstractLoadingSlab abstractLoadingSlab, Continuation<? super PerformBindContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.slab = abstractLoadingSlab;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // Each call builds a fresh instance bound to the given continuation and runs it at once
        // with Unit. The instance that performBind creates with a null continuation only acts as
        // the handler registered on the button.
        return new PerformBindContinuation(this.slab, continuation).invokeSuspend(Unit.INSTANCE);
    }
}
