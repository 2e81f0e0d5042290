/*
 * Constraint block invoked with a layout.ConstraintBuilder for one view: it passes
 * RoundaboutDimensions.titleHeight to both d and c. It then adds two rules to the captured outer
 * ConstraintScope that tie that view's TOP and START to anchor id 0.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutDimensions;

public final class SlabLayoutLambda extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final layout.ConstraintScope $this_apply;

    public SlabLayoutLambda(layout.ConstraintScope constraintScope) {
        super(1);
        this.$this_apply = constraintScope;
    }

    @Override
    public final Object invoke(Object obj) {
        layout.ConstraintBuilder constraintBuilder = (layout.ConstraintBuilder) obj;
        ii.l_2.f("$this$invoke", constraintBuilder);
        int i = RoundaboutDimensions.titleHeight;
        constraintBuilder.d(i);
        constraintBuilder.c(i);
        layout.ConstraintScope constraintScope = constraintBuilder.b;
        constraintScope.getClass();
        int i2 = constraintBuilder.a;
        constraintScope.getClass();
        layout.ConstraintScope constraintScope2 = this.$this_apply;
        constraintScope2.getClass();
        // The view id comes from constraintBuilder.a; TOP gets a fixed 16dp margin and START gets
        // RoundaboutDimensions.horizontalMargin, both applied in one applyRules call.
        constraintScope2.applyRules(new layout.ConstraintScope.ConstraintRule[]{layout.ConstraintScope.withMargin(new layout.ConstraintScope.ConstraintRule.ConstraintPair(layout.ConstraintScope.anchor(layout.ConstraintScope.ConstraintSide.TOP, i2), layout.ConstraintScope.anchor(layout.ConstraintScope.ConstraintSide.TOP, 0)), dimens.DimenUtils.dp(16)), layout.ConstraintScope.withMargin(new layout.ConstraintScope.ConstraintRule.ConstraintPair(layout.ConstraintScope.anchor(layout.ConstraintScope.ConstraintSide.START, i2), layout.ConstraintScope.anchor(layout.ConstraintScope.ConstraintSide.START, 0)), RoundaboutDimensions.horizontalMargin)});
        return uh.u_2.a;
    }
}
