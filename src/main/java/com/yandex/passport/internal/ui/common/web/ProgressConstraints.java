/*
 * Sizes the progress indicator to a square of DimenUtils.dp(50) and ties each of its four edges to
 * the same-named edge with zero margin. The four rules are gathered in one array and passed to the
 * captured scope together.
 */
package com.yandex.passport.internal.ui.common.web;

import layout.ConstraintBuilder;
import layout.ConstraintScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

public final class ProgressConstraints extends Lambda implements Function1 {
    /**
     * Scope captured at construction; invoke builds the rules through the builder but applies them
     * here.
     */
    public final ConstraintScope scope;

    public ProgressConstraints(ConstraintScope constraintScope) {
        super(1);
        this.scope = constraintScope;
    }

    @Override
    public final Object invoke(Object receiver) {
        ConstraintBuilder builder = (ConstraintBuilder) receiver;
        ii.Intrinsics.f("$this$invoke", builder);
        // The same converted 50 is used for width and height, so the indicator is square.
        builder.setWidth(dimens.DimenUtils.dp(50));
        builder.setHeight(dimens.DimenUtils.dp(50));

        // One slot per side, in the order top, bottom, start, end; each Pair repeats the same
        // side, and every margin is 0.
        ConstraintScope.ConstraintRule[] rules = new ConstraintScope.ConstraintRule[4];
        ConstraintScope.ConstraintSide top = ConstraintScope.ConstraintSide.TOP;
        rules[0] = builder.connect(new Pair<>(top, top), 0);
        ConstraintScope.ConstraintSide bottom = ConstraintScope.ConstraintSide.BOTTOM;
        rules[1] = builder.connect(new Pair<>(bottom, bottom), 0);
        ConstraintScope.ConstraintSide start = ConstraintScope.ConstraintSide.START;
        rules[2] = builder.connect(new Pair<>(start, start), 0);
        ConstraintScope.ConstraintSide end = ConstraintScope.ConstraintSide.END;
        rules[3] = builder.connect(new Pair<>(end, end), 0);
        scope.applyRules(rules);

        return Unit.INSTANCE;
    }
}
