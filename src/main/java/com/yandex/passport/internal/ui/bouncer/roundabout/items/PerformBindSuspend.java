/*
 * Click action for AddNewSlab. Each invoke builds a fresh instance around the continuation it
 * receives and runs its body at once. The body sends the single AddNewAccountBouncerWish to the
 * slab's wishSource.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab$performBind$2$1", f = "AddNewSlab.kt", l = {}, m = "invokeSuspend")
public final class PerformBindSuspend extends bi.i_2 implements kotlin.jvm.functions.Function1<Object, Object> {
        public final AddNewSlab slab;

        public PerformBindSuspend(AddNewSlab addNewSlab, kotlin.coroutines.Continuation<? super PerformBindSuspend> continuation) {
            super(1, (kotlin.coroutines.Continuation) continuation);
            this.slab = addNewSlab;
        }

        @Override
        public final Object invoke(Object obj) {
            kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
            // A new instance is made for each call, so it holds the continuation passed in here
            // and not the one given at construction, which AddNewSlab sets to null.
            return new PerformBindSuspend(this.slab, continuation).o(uh.u_2.a);
        }

        @Override
        public final Object o(Object obj) {
            // o9.c1_2.O runs on the incoming value before the wish is sent, so if it throws, no
            // wish goes out.
            o9.c1_2.O(obj);
            this.slab.wishSource.sendWish(BouncerWish.AddNewAccountBouncerWish.instance);
            return uh.u_2.a;
        }
}
