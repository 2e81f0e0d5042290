/*
 * Click action for the wrong-account button. invoke makes a fresh instance bound to the given
 * continuation and runs o at once with u_2.a, so the call returns without suspending. o passes its
 * argument to c1_2.O and then sends RestartBouncerWish.INSTANCE through the slab's wishSource.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;

import o9.c1_2;

import uh.u_2;

/** Click handler that asks the bouncer to restart. */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab$performBind$2$1", f = "WrongAccountSlab.kt", l = {}, m = "invokeSuspend")
public final class WrongAccountSlabBindCoroutine extends bi.i_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public final WrongAccountSlab slab;

    public WrongAccountSlabBindCoroutine(WrongAccountSlab wrongAccountSlab, kotlin.coroutines.Continuation<? super WrongAccountSlabBindCoroutine> continuation) {
        super(1, (kotlin.coroutines.Continuation)continuation);
        this.slab = wrongAccountSlab;
    }

    @Override
    public final Object invoke(Object p1) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p1;
        // A new instance per call keeps each click's continuation apart from the one passed at
        // construction, which WrongAccountSlab sets to null.
        return new WrongAccountSlabBindCoroutine(this.slab, continuation).o(u_2.a);
    }

    @Override
    public final Object o(Object result) {
        c1_2.O(result);
        this.slab.wishSource.send(BouncerWish.RestartBouncerWish.INSTANCE);
        return u_2.a;
    }
}
