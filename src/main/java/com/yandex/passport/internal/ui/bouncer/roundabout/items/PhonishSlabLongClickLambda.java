/*
 * Long-click action for a phone-only account row. It opens the delete dialog for the row's master
 * account and passes the message override stored with that row's data.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import o9.c1_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.roundabout.items.PhonishSlab$performBind$2$1$2", f = "PhonishSlab.kt", l = {}, m = "invokeSuspend")
public final class PhonishSlabLongClickLambda extends bi.i_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public final PhonishSlabItem item;
    public final Phonish itemData;

    public PhonishSlabLongClickLambda(PhonishSlabItem phonishSlabItem, Phonish phonish, kotlin.coroutines.Continuation<? super PhonishSlabLongClickLambda> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.item = phonishSlabItem;
        this.itemData = phonish;
    }

    @Override
    public final Object invoke(Object o) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o;
        // Each invocation creates a fresh instance tied to the given continuation and runs its
        // body at once with the unit value. The captured presenter and data are the only state
        // carried over.
        return new PhonishSlabLongClickLambda(this.item, this.itemData, continuation).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        c1_2.O(obj);
        // Both arguments come from the data captured when the row was bound, not from what the
        // row's views display.
        this.item.accountDeleteDialogProvider.showDeleteAccountDialog(this.itemData.masterAccount, this.itemData.deleteMessageOverride);
        return uh.u_2.a;
    }
}
