/*
 * A suspend click action that emits a cancel wish into the presenter's wish source when it runs;
 * the presenter installs it as the close button's click handler during each bind.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;

import app.pelledex.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutInnerSlab$performBind$2$1$1", f = "RoundaboutInnerSlab.kt", l = {}, m = "invokeSuspend")
public final class RoundaboutBindContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final RoundaboutPresenter presenter;

    public RoundaboutBindContinuation(RoundaboutPresenter presenter, Continuation<? super RoundaboutBindContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh copy bound to the given continuation and runs its body at once
        // with Unit, so the copy the presenter makes with a null continuation only serves as a
        // template.
        return new RoundaboutBindContinuation(this.presenter, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes through throwOnFailure before anything is emitted; the body has no
        // suspension point, so it finishes in one pass and returns Unit.
        ViewExtensionsKt.throwOnFailure(obj);
        this.presenter.wishSource.emit(BouncerWish.CancelBouncerWish.INSTANCE);
        return Unit.INSTANCE;
    }
}
