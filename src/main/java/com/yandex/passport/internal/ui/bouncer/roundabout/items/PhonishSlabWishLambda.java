/*
 * Click action for a phone-only account row. It reports that the row's master account was chosen
 * by sending an AccountSelected wish to the presenter's wish source.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;

import o9.c1_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.roundabout.items.PhonishSlab$performBind$2$1$1", f = "PhonishSlab.kt", l = {}, m = "invokeSuspend")
public final class PhonishSlabWishLambda extends bi.i_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public final PhonishSlabItem item;
    public final Phonish itemData;

    public PhonishSlabWishLambda(PhonishSlabItem phonishSlabItem, Phonish phonish, kotlin.coroutines.Continuation<? super PhonishSlabWishLambda> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.item = phonishSlabItem;
        this.itemData = phonish;
    }

    @Override
    public final Object invoke(Object o) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o;
        // Each invocation creates a fresh instance tied to the given continuation and runs its
        // body straight away. The captured presenter and data are the only state carried over.
        return new PhonishSlabWishLambda(this.item, this.itemData, continuation).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        c1_2.O(obj);
        // This returns right after sending. Whatever the selection leads to is decided by the
        // consumer of the wish source.
        this.item.wishSource.sendWish(new BouncerWish.AccountSelected(this.itemData.masterAccount));
        return uh.u_2.a;
    }
}
