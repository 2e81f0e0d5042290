/*
 * Supplies the layout rules for one view as a one-argument function. It sizes the builder it is
 * given, then adds three anchor pairs for that view to the captured constraint scope.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import dimens.DimenUtils;
import layout.ConstraintBuilder;
import layout.ConstraintScope;

import uh.u_2;

/** Pins the details view to the bottom, start and end of the parent. */
public final class DetailsBottomConstraints extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    /**
     * The scope the rules are added to, captured once at construction.
     */
    public final ConstraintScope scope;

    public DetailsBottomConstraints(ConstraintScope constraintScope) {
        super(1);
        this.scope = constraintScope;
    }

    @Override
    public final Object invoke(Object p1) {
        // Builder arguments d(0) and c(-2) are applied before the anchors. Together with the start
        // and end anchors, they span the full width with a content height.
        ConstraintBuilder builder = (ConstraintBuilder)p1;
        ii.l_2.f("$this$invoke", builder);
        builder.setWidth(0);
        builder.setHeight(-2);
        // The bottom anchor carries a margin of 32 passed through o3.c_2.a. The start and end
        // anchors have no margin.
        this.scope.applyRules(new ConstraintScope.ConstraintRule[]{ConstraintScope.withMargin(new ConstraintScope.ConstraintRule.ConstraintPair(ConstraintScope.anchor(ConstraintScope.ConstraintSide.BOTTOM, builder.id), ConstraintScope.anchor(ConstraintScope.ConstraintSide.BOTTOM, 0)), DimenUtils.dp(32)), new ConstraintScope.ConstraintRule.ConstraintPair(ConstraintScope.anchor(ConstraintScope.ConstraintSide.START, builder.id), ConstraintScope.anchor(ConstraintScope.ConstraintSide.START, 0)), new ConstraintScope.ConstraintRule.ConstraintPair(ConstraintScope.anchor(ConstraintScope.ConstraintSide.END, builder.id), ConstraintScope.anchor(ConstraintScope.ConstraintSide.END, 0))});
        return u_2.a;
    }
}
