/*
 * Places the slab's picture in the top end corner. It is the lambda that
 * ErrorSlabView.setupConstraints passes to scope.constrain with image. Width and height are both
 * -2, and only two rules are applied: top against anchor id 0 and end against anchor id 0, each
 * with a dpToPx(3) margin. It takes no slab reference because it reads no sibling view.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import kotlin.Unit;
import dimens.DimenUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import layout.ConstraintBuilder;
import layout.ConstraintScope;

public final class ImageConstraints extends Lambda implements Function1 {

    /**
     * Scope that receives both rules. Nothing here is placed against a sibling, so no slab is
     * stored.
     */
    public final ConstraintScope scope;

    public ImageConstraints(ConstraintScope scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public Object invoke(Object arg) {
        ConstraintBuilder builder = (ConstraintBuilder) arg;
        // A null builder throws here, before any size or rule is set.
        Intrinsics.checkNotNullParameter(builder, "$this$invoke");
        builder.setWidth(-2);
        builder.setHeight(-2);
        // The array has two slots only. There is no start or bottom rule, so the end rule alone
        // fixes where the picture sits horizontally.
        ConstraintScope.ConstraintRule[] constraintRuleArr = new ConstraintScope.ConstraintRule[2];
        ConstraintScope.ConstraintSide constraintSide = ConstraintScope.ConstraintSide.TOP;
        int id = builder.id;
        ConstraintScope.ConstraintAnchor topAnchor = ConstraintScope.anchor(constraintSide, id);
        ConstraintScope.ConstraintAnchor parentTopAnchor = ConstraintScope.anchor(constraintSide, 0);
        // TOP of this view against TOP of id 0, which ConstraintSet uses as PARENT_ID.
        ConstraintScope.ConstraintRule.ConstraintPair constraintPair = new ConstraintScope.ConstraintRule.ConstraintPair(topAnchor, parentTopAnchor);
        int margin = DimenUtils.dpToPx(3);
        ConstraintScope constraintScope = this.scope;
        constraintRuleArr[0] = ConstraintScope.withMargin(constraintPair, margin);
        ConstraintScope.ConstraintSide constraintSide2 = ConstraintScope.ConstraintSide.END;
        ConstraintScope.ConstraintAnchor endAnchor = ConstraintScope.anchor(constraintSide2, id);
        ConstraintScope.ConstraintAnchor parentEndAnchor = ConstraintScope.anchor(constraintSide2, 0);
        // dpToPx is called again with the same 3, so the end inset matches the top inset.
        constraintRuleArr[1] = ConstraintScope.withMargin(new ConstraintScope.ConstraintRule.ConstraintPair(endAnchor, parentEndAnchor), DimenUtils.dpToPx(3));
        constraintScope.applyRules(constraintRuleArr);
        return Unit.INSTANCE;
    }
}
