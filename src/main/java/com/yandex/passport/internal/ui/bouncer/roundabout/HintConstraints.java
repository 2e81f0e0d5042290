/*
 * Places the hint text. When invoked with a ConstraintBuilder, it sets both dimensions to -2. It
 * ties the view's top to the parent's top with a dp(68) margin and its start and end to the
 * parent's edges, then passes the three rules to the captured scope with setRules.
 * RoundaboutView.setupConstraints pairs it with hintText, and RecyclerConstraints then hangs the
 * list below that same view.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import layout.ConstraintBuilder;
import layout.ConstraintScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import dimens.DimenUtils;
import kotlin.Unit;

public final class HintConstraints extends Lambda implements Function1
{
    public final ConstraintScope scope;

    public HintConstraints(ConstraintScope scope)
    {
        super(1);
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstraintBuilder constraintBuilder = (ConstraintBuilder)obj;
        Intrinsics.checkNotNullParameter(constraintBuilder, "$this$invoke");

        // -2 is the same value as Android's ViewGroup.LayoutParams.WRAP_CONTENT.
        constraintBuilder.width(-2);
        constraintBuilder.height(-2);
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
        // 68 = 12 + 44 + 12: the close button's top margin, its height, and one more margin. With
        // both views measured from the parent's top, the hint starts 12 below the button's bottom
        // edge, in dp() input units.
        int dpFromPx = DimenUtils.dp(68);

        this.scope.getClass();
        {
            constraintRuleArr[0] = ConstraintScope.rule(constraintPair, dpFromPx);
            ConstraintScope.ConstraintSide constraintSide2 = ConstraintScope.ConstraintSide.START;
            ConstraintScope constraintScope2 = constraintBuilder.scope;
            constraintScope2.getClass();
            ConstraintScope.ConstraintAnchor constraintAnchor3 = ConstraintScope.anchor(constraintSide2, parentId);
            ConstraintScope.ConstraintAnchor constraintAnchor4 = ConstraintScope.anchor(constraintSide2, 0);
            ConstraintScope.ConstraintRule.ConstraintPair constraintPair2 = new ConstraintScope.ConstraintRule.ConstraintPair(constraintAnchor3, constraintAnchor4);
            // The bare ConstraintPair is stored as a rule without going through rule(), so no
            // margin is set on the start side; the end side below is treated the same way.
            constraintRuleArr[1] = constraintPair2;

            ConstraintScope.ConstraintSide constraintSide3 = ConstraintScope.ConstraintSide.END;
            constraintScope2.getClass();
            ConstraintScope.ConstraintAnchor constraintAnchor5 = ConstraintScope.anchor(constraintSide3, parentId);
            ConstraintScope.ConstraintAnchor constraintAnchor6 = ConstraintScope.anchor(constraintSide3, 0);
            ConstraintScope.ConstraintRule.ConstraintPair constraintPair3 = new ConstraintScope.ConstraintRule.ConstraintPair(constraintAnchor5, constraintAnchor6);
            // With both start and end tied to the parent, this wrap-sized view sits between the
            // parent's edges. The 24 side padding set in RoundaboutView lies inside its measured
            // width.
            constraintRuleArr[2] = constraintPair3;

            this.scope.setRules(constraintRuleArr);
            return Unit.INSTANCE;
        }
    }
}
