/*
 * Adapts an already built View to a three-argument call. g casts its arguments to a Context and
 * two Numbers, discards the numbers' values, and always returns the stored view.
 */
package com.yandex.passport.internal.ui.bouncer;

import android.content.Context;
import android.view.View;

import hi.q_2;

import ii.l_2;
import ii.m_2;

public final class BouncerSlabView extends m_2 implements q_2 {
    public final View view;

    public BouncerSlabView(View view) {
        super(3);
        this.view = view;
    }

    @Override
    public final Object g(Object ctx, Object firstNumber, Object secondNumber) {
        Context context = (Context) ctx;
        ((Number) firstNumber).intValue();
        ((Number) secondNumber).intValue();
        l_2.f("ctx", context);
        return this.view;
    }
}
