/*
 * Function object that, invoked with a layout.ConstraintScope, hands it to the captured binding's
 * setupConstraints; AccountSlab uses it when the subtitle has text.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class ApplyConstraintsLambda extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final AccountItemView $binding;

    public ApplyConstraintsLambda(AccountItemView accountItemView) {
        super(1);
        this.$binding = accountItemView;
    }

    @Override
    public final Object invoke(Object obj) {
        layout.ConstraintScope constraintScope = (layout.ConstraintScope) obj;
        ii.l_2.f("$this$applyConstraints", constraintScope);
        this.$binding.setupConstraints(constraintScope);
        return uh.u_2.a;
    }
}
