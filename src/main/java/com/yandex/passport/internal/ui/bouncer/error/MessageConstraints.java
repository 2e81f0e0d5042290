/*
 * Constraint block run by ErrorSlabUi.setupConstraints for the message view; invoke sizes the view
 * and registers all four connections with the scope in one applyRules call.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import layout.ConstraintBuilder;
import layout.ConstraintScope;

import uh.u_2;

/** Places the message view between the parent's top and the details view. */
public final class MessageConstraints extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final ConstraintScope scope;
    public final ErrorSlabUi ui;

    public MessageConstraints(ConstraintScope constraintScope, ErrorSlabUi ui) {
        super(1);
        this.scope = constraintScope;
        this.ui = ui;
    }

    @Override
    public final Object invoke(Object p1) {
        ConstraintBuilder builder = (ConstraintBuilder)p1;
        ii.l_2.f("$this$invoke", builder);
        // Width 0 with both start and end connected lets ConstraintLayout stretch the view between
        // them; -2 is the platform WRAP_CONTENT value, so the height follows the content.
        builder.setWidth(0);
        builder.setHeight(-2);
        // Top, start and end use the overload taking 0, while the bottom is tied to the top edge
        // of ui.detailsView, so the message sits above the details view.
        this.scope.applyRules(new ConstraintScope.ConstraintRule[]{builder.connect(new kotlin.Pair<>(ConstraintScope.ConstraintSide.TOP, ConstraintScope.ConstraintSide.TOP), 0), builder.connect(new kotlin.Pair<>(ConstraintScope.ConstraintSide.BOTTOM, ConstraintScope.ConstraintSide.TOP), this.ui.detailsView), builder.connect(new kotlin.Pair<>(ConstraintScope.ConstraintSide.START, ConstraintScope.ConstraintSide.START), 0), builder.connect(new kotlin.Pair<>(ConstraintScope.ConstraintSide.END, ConstraintScope.ConstraintSide.END), 0)});
        return u_2.a;
    }
}
