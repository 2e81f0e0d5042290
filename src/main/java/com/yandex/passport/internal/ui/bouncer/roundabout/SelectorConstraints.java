/*
 * Places the view held by RoundaboutView.selectorHolder. When invoked with a ConstraintBuilder, it
 * sizes the view with -2 in both directions. It ties the view's top to the parent's top with a
 * dp(16) margin and its start and end to the parent's edges, then passes the three rules to the
 * captured scope with setRules. Apart from the margin it matches HintConstraints. The hint's
 * dp(68) margin is larger, so, measured from the parent's top, this view starts 52 above the hint.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import layout.ConstraintBuilder;
import layout.ConstraintScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import dimens.DimenUtils;
import kotlin.Unit;

public final class SelectorConstraints extends Lambda implements Function1
{
    public final ConstraintScope scope;

    public SelectorConstraints(ConstraintScope scope)
    {
        super(1);
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstraintBuilder constraintBuilder = (ConstraintBuilder)obj;
        Intrinsics.checkNotNullParameter(constraintBuilder, "$this$invoke");

        constraintBuilder.width(-2);
        constraintBuilder.height(-2);
        // Three slots, one per rule: slot 0 carries the margin, and slots 1 and 2 are bare pairs.
        ConstraintScope.ConstraintRule[] constraintRuleArr = new ConstraintScope.ConstraintRule[3];
        ConstraintScope constraintScope = constraintBuilder.scope;
        ConstraintScope.ConstraintSide constraintSide = ConstraintScope.ConstraintSide.TOP;
        // Called only so that a null builder scope throws NullPointerException before the anchors
        // are created.
        constraintScope.getClass();
        int parentId = constraintBuilder.parentId;
        ConstraintScope.ConstraintAnchor constraintAnchor = ConstraintScope.anchor(constraintSide, parentId);
        ConstraintScope.ConstraintAnchor constraintAnchor2 = ConstraintScope.anchor(constraintSide, 0);
        ConstraintScope.ConstraintRule.ConstraintPair constraintPair = new ConstraintScope.ConstraintRule.ConstraintPair(constraintAnchor, constraintAnchor2);
        int dpFromPx = DimenUtils.dp(16);

        this.scope.getClass();
        {
            constraintRuleArr[0] = ConstraintScope.rule(constraintPair, dpFromPx);
            ConstraintScope.ConstraintSide constraintSide2 = ConstraintScope.ConstraintSide.START;
            ConstraintScope constraintScope2 = constraintBuilder.scope;
            constraintScope2.getClass();
            ConstraintScope.ConstraintAnchor constraintAnchor3 = ConstraintScope.anchor(constraintSide2, parentId);
            ConstraintScope.ConstraintAnchor constraintAnchor4 = ConstraintScope.anchor(constraintSide2, 0);
            ConstraintScope.ConstraintRule.ConstraintPair constraintPair2 = new ConstraintScope.ConstraintRule.ConstraintPair(constraintAnchor3, constraintAnchor4);
            // A ConstraintPair stored directly acts as a rule with no margin given, so start and
            // end get no inset here.
            constraintRuleArr[1] = constraintPair2;

            ConstraintScope.ConstraintSide constraintSide3 = ConstraintScope.ConstraintSide.END;
            constraintScope2.getClass();
            ConstraintScope.ConstraintAnchor constraintAnchor5 = ConstraintScope.anchor(constraintSide3, parentId);
            ConstraintScope.ConstraintAnchor constraintAnchor6 = ConstraintScope.anchor(constraintSide3, 0);
            ConstraintScope.ConstraintRule.ConstraintPair constraintPair3 = new ConstraintScope.ConstraintRule.ConstraintPair(constraintAnchor5, constraintAnchor6);
            // Ending with start and end both tied to the parent keeps this wrap-sized view between
            // the parent's edges.
            constraintRuleArr[2] = constraintPair3;

            this.scope.setRules(constraintRuleArr);
            return Unit.INSTANCE;
        }
    }
}
