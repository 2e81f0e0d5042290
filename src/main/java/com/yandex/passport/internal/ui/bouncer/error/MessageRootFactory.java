/*
 * Wraps a UiSlab as a three-argument factory; ErrorSlabUi calls g with its context and two zeros,
 * and g casts and then discards both numbers before returning the slab's root view.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import viewdsl.UiSlab;

import android.content.Context;

import hi.q_2;

public final class MessageRootFactory extends ii.m_2 implements q_2 {
    public final UiSlab slab;

    public MessageRootFactory(UiSlab uiSlab) {
        super(3);
        this.slab = uiSlab;
    }

    @Override
    public final Object g(Object p1, Object p2, Object p3) {
        Context context = (Context)p1;
        ((Number)p2).intValue();
        ((Number)p3).intValue();
        ii.l_2.f("ctx", context);
        return this.slab.getRoot();
    }
}
