/*
 * Lays out the list below the hint. When invoked with a ConstraintBuilder, it builds four rules:
 * the top sits under the bottom of hintText with a dp(16) gap, and start, end and bottom are tied
 * to the parent. It passes these rules to the captured scope through setRules. It keeps the
 * RoundaboutView and reads the hint view when invoked, not when constructed, so hintText must be
 * set by the time the constraints run.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.widget.TextView;

import layout.ConstraintBuilder;
import layout.ConstraintScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import dimens.DimenUtils;
import kotlin.Pair;
import kotlin.Unit;

public final class RecyclerConstraints extends Lambda implements Function1
{
    public final ConstraintScope scope;
    /**
     * Owning layout; only its hintText is read here, as the anchor for the top rule.
     */
    public final RoundaboutView roundaboutView;

    public RecyclerConstraints(ConstraintScope scope, RoundaboutView roundaboutView)
    {
        super(1);
        this.scope = scope;
        this.roundaboutView = roundaboutView;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstraintBuilder constraintBuilder = (ConstraintBuilder)obj;
        Intrinsics.checkNotNullParameter(constraintBuilder, "$this$invoke");

        // Width is 0, not the -2 used for the hint and selector, while start and end are both tied
        // to the parent. Height is -2, with top and bottom both constrained.
        constraintBuilder.width(0);
        constraintBuilder.height(-2);
        ConstraintScope.ConstraintRule[] constraintRuleArr = new ConstraintScope.ConstraintRule[4];
        // Top of the list goes below the bottom of the hint text
        Pair sides = new Pair<>(ConstraintScope.ConstraintSide.TOP, ConstraintScope.ConstraintSide.BOTTOM);
        TextView hintView = roundaboutView.hintText;
        // between(...) pairs this view's TOP with the hint view's BOTTOM. It is the only rule in
        // this layout that targets a sibling rather than the parent.
        ConstraintScope.ConstraintRule.ConstraintPair constraintPair = constraintBuilder.between(sides, hintView);
        int dpFromPx = DimenUtils.dp(16);

        this.scope.getClass();
        {
            // The dp(16) margin is the gap between the hint's bottom and the list's top.
            constraintRuleArr[0] = ConstraintScope.rule(constraintPair, dpFromPx);
            ConstraintScope.ConstraintSide constraintSide = ConstraintScope.ConstraintSide.START;
            ConstraintScope constraintScope = constraintBuilder.scope;
            constraintScope.getClass();
            int parentId = constraintBuilder.parentId;
            ConstraintScope.ConstraintAnchor constraintAnchor = ConstraintScope.anchor(constraintSide, parentId);
            ConstraintScope.ConstraintAnchor constraintAnchor2 = ConstraintScope.anchor(constraintSide, 0);
            ConstraintScope.ConstraintRule.ConstraintPair constraintPair2 = new ConstraintScope.ConstraintRule.ConstraintPair(constraintAnchor, constraintAnchor2);
            // Start and end rules are bare pairs with no margin, so the list's horizontal extent
            // is set by the parent's edges alone.
            constraintRuleArr[1] = constraintPair2;

            ConstraintScope.ConstraintSide constraintSide2 = ConstraintScope.ConstraintSide.END;
            ConstraintScope.ConstraintAnchor constraintAnchor3 = ConstraintScope.anchor(constraintSide2, parentId);
            ConstraintScope.ConstraintAnchor constraintAnchor4 = ConstraintScope.anchor(constraintSide2, 0);
            ConstraintScope.ConstraintRule.ConstraintPair constraintPair3 = new ConstraintScope.ConstraintRule.ConstraintPair(constraintAnchor3, constraintAnchor4);
            constraintRuleArr[2] = constraintPair3;

            ConstraintScope.ConstraintSide constraintSide3 = ConstraintScope.ConstraintSide.BOTTOM;
            constraintScope.getClass();
            ConstraintScope.ConstraintAnchor constraintAnchor5 = ConstraintScope.anchor(constraintSide3, parentId);
            ConstraintScope.ConstraintAnchor constraintAnchor6 = ConstraintScope.anchor(constraintSide3, 0);
            ConstraintScope.ConstraintRule.ConstraintPair constraintPair4 = new ConstraintScope.ConstraintRule.ConstraintPair(constraintAnchor5, constraintAnchor6);
            // The bottom is tied to the parent with no margin, so the list is bounded above by the
            // hint and below by the parent's bottom edge.
            constraintRuleArr[3] = constraintPair4;

            this.scope.setRules(constraintRuleArr);
            return Unit.INSTANCE;
        }
    }
}
