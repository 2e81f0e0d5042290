package com.yandex.passport.internal.ui.bouncer.roundabout.items;

/**
 * Coroutine body that runs on long click of an account slab and opens the delete dialog for that
 * slab's account.
 */
@bi.e_2(c = "com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab$performBind$2$1$2", f = "AccountSlab.kt", l = {}, m = "invokeSuspend")
public final class AccountSlabBindAction extends bi.i_2 implements hi.l_2 {
    public final AccountSlabData $item;
    public final AccountSlab this$0;

    public AccountSlabBindAction(AccountSlab accountSlab, AccountSlabData accountSlabData, zh.d_2<? super AccountSlabBindAction> continuation) {
        super(1, (zh.d_2) continuation);
        this.this$0 = accountSlab;
        this.$item = accountSlabData;
    }

    @Override
    public final Object invoke(Object obj) {
        zh.d_2 continuation = (zh.d_2) obj;
        return new AccountSlabBindAction(this.this$0, this.$item, continuation).o(uh.u_2.a);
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
