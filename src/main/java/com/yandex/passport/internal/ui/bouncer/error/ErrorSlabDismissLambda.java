/*
 * Holds the ErrorSlab that created it and, when run, sends BouncerWish.Dismiss through that slab's
 * wish source.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import app.pelledex.ViewExtensionsKt;

import uh.u_2;

import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;

/**
 * Coroutine body run when the back button of the error slab is clicked; each click asks the
 * bouncer to dismiss.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.error.ErrorSlab$performBind$2", f = "ErrorSlab.kt", l = {}, m = "invokeSuspend")
public final class ErrorSlabDismissLambda extends bi.i_2 implements kotlin.jvm.functions.Function1<Object, Object> {

    public final ErrorSlab slab;
    public ErrorSlabDismissLambda(ErrorSlab errorSlab, kotlin.coroutines.Continuation<? super ErrorSlabDismissLambda> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.slab = errorSlab;
    }

    @Override
    public final Object invoke(Object object) {
        // Each call builds a fresh instance bound to the given continuation and runs o at once, so
        // every click sends its own Dismiss.
        return new ErrorSlabDismissLambda(this.slab, (kotlin.coroutines.Continuation) object).o(u_2.a);
    }

    @Override
    public final Object o(Object object) {
        ViewExtensionsKt.throwOnFailure(object);
        // The wish goes to the same BouncerWishSource passed to ErrorSlab's constructor; the
        // slab's own fields are left unchanged.
        this.slab.wishSource.send(BouncerWish.Dismiss.INSTANCE);
        return u_2.a;
    }
}
