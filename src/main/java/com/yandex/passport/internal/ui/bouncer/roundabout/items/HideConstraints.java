/*
 * Hides whichever view it is applied to by setting that view's visibility through the builder's
 * scope. No size or position rules are added.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import layout.ConstraintBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HideConstraints extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
    /**
     * One shared instance is enough, because the block keeps no state.
     */
    public static final HideConstraints INSTANCE = new HideConstraints();

    public HideConstraints() {
        super(1);
    }

    @Override
    public final Unit invoke(ConstraintBuilder constraintBuilder) {
        ConstraintBuilder it = constraintBuilder;
        // 8 is View.GONE
        it.scope.setVisibility(it.id, 8);
        return Unit.INSTANCE;
    }
}
