/*
 * Posts an AccountSelected wish for one account to the owning slab's wishSource when run as a
 * one-argument suspend function. invoke makes a fresh copy bound to the given continuation and
 * runs its body at once; the body never suspends and returns Unit.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.pelledex.ViewExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

@DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab$performBind$2$1$1", f = "AccountSlab.kt", l = {}, m = "invokeSuspend")
public final class AccountSlabBindAction extends SuspendLambda implements Function1<Object, Object> {
    // Account whose masterAccount goes into the posted wish; fixed at construction.
    public final AccountSlabData $account;
    public final AccountSlab this$0;

    public AccountSlabBindAction(AccountSlab accountSlab, AccountSlabData defaultAccount, Continuation<? super AccountSlabBindAction> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = accountSlab;
        this.$account = defaultAccount;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // A new instance per call keeps each run tied to its own continuation; each call posts one
        // more wish.
        return new AccountSlabBindAction(this.this$0, this.$account, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewExtensionsKt.throwOnFailure(obj);
        this.this$0.wishSource.post(new BouncerWish.AccountSelected(this.$account.masterAccount));
        return Unit.INSTANCE;
    }
}
