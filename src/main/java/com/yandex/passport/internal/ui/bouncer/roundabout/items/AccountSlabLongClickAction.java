/*
 * Suspend lambda body for an account row's long click. invoke creates a new instance bound to the
 * given continuation and runs its body. The body asks the row's delete-dialog provider to show the
 * dialog for the captured item's account and message override. The row and item are captured when
 * the handler is created, so the dialog always uses the item the row held at that time.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

/**
 * Coroutine body that runs on long click of an account slab and opens the delete dialog for that
 * slab's account.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab$performBind$2$1$2", f = "AccountSlab.kt", l = {}, m = "invokeSuspend")
public final class AccountSlabLongClickAction extends bi.i_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public final AccountSlabData $item;
    public final AccountSlab this$0;

    public AccountSlabLongClickAction(AccountSlab accountSlab, AccountSlabData accountSlabData, kotlin.coroutines.Continuation<? super AccountSlabLongClickAction> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = accountSlab;
        this.$item = accountSlabData;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        // A new instance per call keeps the same row and item while giving each run its own
        // continuation.
        return new AccountSlabLongClickAction(this.this$0, this.$item, continuation).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        o9.c1_2.O(obj);
        // A null override is passed on unchanged, which leaves the choice of message to the
        // dialog.
        this.this$0.accountDeleteDialogProvider.showDeleteAccountDialog(this.$item.masterAccount, this.$item.deleteMessageOverride);
        return uh.u_2.a;
    }
}
