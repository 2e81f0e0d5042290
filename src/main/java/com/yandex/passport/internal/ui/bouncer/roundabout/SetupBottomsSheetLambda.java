/*
 * A one-argument suspending callback that, when run, emits a cancel wish to the wish source of the
 * RoundaboutSlab2 it holds and completes with Unit.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab$setupBottomsSheet$2", f = "RoundaboutSlab.kt", l = {}, m = "invokeSuspend")
public final class SetupBottomsSheetLambda extends SuspendLambda implements Function1<Object, Object> {
    public final RoundaboutSlab2 slab;

    public SetupBottomsSheetLambda(RoundaboutSlab2 roundaboutSlab, Continuation<? super SetupBottomsSheetLambda> continuation) {
        super(1, (Continuation<Object>) continuation);
        this.slab = roundaboutSlab;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is taken as the continuation; a fresh instance bound to the same slab is
        // built and its body is run at once with Unit.
        return new SetupBottomsSheetLambda(this.slab, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body has no suspension point, so it finishes in one step and returns Unit right
        // after the emit.
        this.slab.getWishSource().emit(BouncerWish.CancelBouncerWish.INSTANCE);
        return Unit.INSTANCE;
    }
}
