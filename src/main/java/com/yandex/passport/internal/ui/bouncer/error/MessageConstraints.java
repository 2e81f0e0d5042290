package com.yandex.passport.internal.ui.bouncer.error;

import uh.u_2;

/** Places the message view between the parent's top and the details view. */
public final class MessageConstraints extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final b4.f_2 scope;
    public final ErrorSlabUi ui;

    public MessageConstraints(b4.f_2 constraintScope, ErrorSlabUi ui) {
        super(1);
        this.scope = constraintScope;
        this.ui = ui;
    }

    @Override
    public final Object invoke(Object p1) {
        b4.h_2 builder = (b4.h_2)p1;
        ii.l_2.f("$this$invoke", builder);
        // These are the same size settings used for the details view, so both blocks share the
        // parent's width.
        builder.d(0);
        builder.c(-2);
        // The bottom of the message view is tied to the top of detailsView, so the message fills
        // the space above the details. This depends on detailsView being non-null when the
        // constraints run.
        this.scope.p(new b4.f_2.a_2[]{builder.a(new kotlin.Pair<>(b4.f_2.b_2.TOP, b4.f_2.b_2.TOP), 0), builder.b(new kotlin.Pair<>(b4.f_2.b_2.BOTTOM, b4.f_2.b_2.TOP), this.ui.detailsView), builder.a(new kotlin.Pair<>(b4.f_2.b_2.START, b4.f_2.b_2.START), 0), builder.a(new kotlin.Pair<>(b4.f_2.b_2.END, b4.f_2.b_2.END), 0)});
        return u_2.a;
    }
}
