/*
 * Builds the layout rules for a square close button. When invoked with a ConstraintBuilder, it
 * fixes width and height to dp(44). It ties the view's top and end to the parent's top and end,
 * each with a dp(12) margin, then passes both rules to the captured ConstraintScope through
 * setRules. RoundaboutView.setupConstraints creates one and passes it to constrain together with
 * closeButton.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import layout.ConstraintBuilder;
import layout.ConstraintScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import dimens.DimenUtils;
import kotlin.Unit;

public final class CloseButtonConstraints extends Lambda implements Function1
{
    /**
     * Scope captured at creation; invoke writes its rules here, not to the builder's own scope.
     */
    public final ConstraintScope scope;

    public CloseButtonConstraints(ConstraintScope scope)
    {
        super(1);
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstraintBuilder constraintBuilder = (ConstraintBuilder)obj;
        Intrinsics.checkNotNullParameter(constraintBuilder, "$this$invoke");

        constraintBuilder.width(DimenUtils.dp(44));
        constraintBuilder.height(DimenUtils.dp(44));
        // Size 2 matches the two rules built below, and both slots are filled before setRules
        // runs.
        ConstraintScope.ConstraintRule[] constraintRuleArr = new ConstraintScope.ConstraintRule[2];
        ConstraintScope constraintScope = constraintBuilder.scope;
        ConstraintScope.ConstraintSide constraintSide = ConstraintScope.ConstraintSide.TOP;
        // getClass() is called only so that a null builder scope throws NullPointerException here,
        // before any anchor is built.
        constraintScope.getClass();
        int parentId = constraintBuilder.parentId;
        ConstraintScope.ConstraintAnchor constraintAnchor = ConstraintScope.anchor(constraintSide, parentId);
        ConstraintScope.ConstraintAnchor constraintAnchor2 = ConstraintScope.anchor(constraintSide, 0);
        ConstraintScope.ConstraintRule.ConstraintPair constraintPair = new ConstraintScope.ConstraintRule.ConstraintPair(constraintAnchor, constraintAnchor2);
        int dpFromPx = DimenUtils.dp(12);

        this.scope.getClass();
        {
            constraintRuleArr[0] = ConstraintScope.rule(constraintPair, dpFromPx);
            ConstraintScope constraintScope2 = constraintBuilder.scope;
            ConstraintScope.ConstraintSide constraintSide2 = ConstraintScope.ConstraintSide.END;
            constraintScope2.getClass();
            // Mirrors the top rule on END with the same dp(12) margin, so the button is inset
            // equally from the top and end edges.
            constraintRuleArr[1] = ConstraintScope.rule(new ConstraintScope.ConstraintRule.ConstraintPair(ConstraintScope.anchor(constraintSide2, parentId), ConstraintScope.anchor(constraintSide2, 0)), DimenUtils.dp(12));

            this.scope.setRules(constraintRuleArr);
            return Unit.INSTANCE;
        }
    }
}
