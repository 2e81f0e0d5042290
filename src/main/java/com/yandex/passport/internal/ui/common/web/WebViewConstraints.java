/*
 * Lays out the web view with width and height set to 0 and ties all four edges to the same-named
 * edges with zero margin, then applies the four rules to the captured scope at once.
 */
package com.yandex.passport.internal.ui.common.web;

import layout.ConstraintBuilder;
import layout.ConstraintScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

public final class WebViewConstraints extends Lambda implements Function1 {
    /**
     * Scope captured at construction; invoke builds rules through the builder but hands them to
     * this scope.
     */
    public final ConstraintScope scope;

    public WebViewConstraints(ConstraintScope constraintScope) {
        super(1);
        this.scope = constraintScope;
    }

    @Override
    public final Object invoke(Object receiver) {
        ConstraintBuilder builder = (ConstraintBuilder) receiver;
        ii.Intrinsics.f("$this$invoke", builder);
        // Zero here rather than a fixed dp size as in ProgressConstraints; the four connections
        // below match that class's exactly.
        builder.setWidth(0);
        builder.setHeight(0);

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
