package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutDimensions;

/**
 * Sets a square of titleHeight on both sides, then pins its top 16 units and its start
 * horizontalMargin from the parent's top and start.
 */
public final class SlabLayoutLambda extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final b4.f_2 $this_apply;

    public SlabLayoutLambda(b4.f_2 constraintScope) {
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
        b4.f_2 constraintScope = constraintBuilder.b;
        constraintScope.getClass();
        // The field read here is used as the id of the constrained view in both connections below.
        int i2 = constraintBuilder.a;
        constraintScope.getClass();
        b4.f_2 constraintScope2 = this.$this_apply;
        constraintScope2.getClass();
        constraintScope2.p(new b4.f_2.a_2[]{b4.f_2.r(new b4.f_2.a_2.a_3(b4.f_2.s(b4.f_2.b_2.TOP, i2), b4.f_2.s(b4.f_2.b_2.TOP, 0)), dimens.DimenUtils.dp(16)), b4.f_2.r(new b4.f_2.a_2.a_3(b4.f_2.s(b4.f_2.b_2.START, i2), b4.f_2.s(b4.f_2.b_2.START, 0)), RoundaboutDimensions.horizontalMargin)});
        return uh.u_2.a;
    }
}
