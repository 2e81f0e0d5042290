/*
 * A suspendable one-argument action that, when run, sends a SelectChildBouncerWish for one child
 * account to a UserAvatarItem's wish source. It captures the item and the ChildInfoAccount when it
 * is constructed. Each invoke builds a fresh copy bound to the given continuation, runs its body
 * at once and returns Unit.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildSlab$performBind$2$1$1", f = "ChildSlab.kt", l = {}, m = "invokeSuspend")
/* compiled from: ChildSlab.kt */
public final class PerformBindLambda extends SuspendLambda implements Function1<Object, Object> {
    public final ChildInfoAccount $item;
    public final UserAvatarItem this$0;

    public PerformBindLambda(UserAvatarItem slab, ChildInfoAccount childInfoAccount, Continuation<? super PerformBindLambda> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = slab;
        this.$item = childInfoAccount;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return new PerformBindLambda(this.this$0, this.$item, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result, so the wish is sent only on a
        // successful resume.
        ResultKt.throwOnFailure(obj);
        // The child account and the login properties are read from the captured item when the
        // action runs, not when it is created.
        this.this$0.wishSource.send(new BouncerWish.SelectChildBouncerWish(this.$item.childAccount, this.$item.loginProperties));
        return Unit.INSTANCE;
    }
}
