package com.yandex.passport.internal.ui.bouncer.error;

import uh.u_2;

/** Pins the details view to the bottom, start and end of the parent. */
public final class DetailsConstraints extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final b4.f_2 scope;

    public DetailsConstraints(b4.f_2 constraintScope) {
        super(1);
        this.scope = constraintScope;
    }

    @Override
    public final Object invoke(Object p1) {
        // Builder arguments d(0) and c(-2) are applied before the anchors. Together with the start
        // and end anchors, they span the full width with a content height.
        b4.h_2 builder = (b4.h_2)p1;
        ii.l_2.f("$this$invoke", builder);
        builder.d(0);
        builder.c(-2);
        // The bottom anchor carries a margin of 32 passed through o3.c_2.a. The start and end
        // anchors have no margin.
        this.scope.p(new b4.f_2.a_2[]{b4.f_2.r(new b4.f_2.a_2.a_3(b4.f_2.s(b4.f_2.b_2.BOTTOM, builder.a), b4.f_2.s(b4.f_2.b_2.BOTTOM, 0)), o3.c_2.a(32)), new b4.f_2.a_2.a_3(b4.f_2.s(b4.f_2.b_2.START, builder.a), b4.f_2.s(b4.f_2.b_2.START, 0)), new b4.f_2.a_2.a_3(b4.f_2.s(b4.f_2.b_2.END, builder.a), b4.f_2.s(b4.f_2.b_2.END, 0))});
        return u_2.a;
    }
}
