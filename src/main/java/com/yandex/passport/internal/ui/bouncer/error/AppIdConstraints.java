/*
 * Places the slab's app-id line. It is the one-argument Kotlin lambda that
 * ErrorSlabView.setupConstraints passes to scope.constrain together with appIdText. invoke sets
 * width 0 and height -2 on the builder, then hands three rules to the scope in a single applyRules
 * call: the top goes below datetimeText, the start lines up with datetimeText, and the end sits on
 * anchor id 0.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import kotlin.Pair;
import kotlin.Unit;
import dimens.DimenUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import layout.ConstraintBuilder;
import layout.ConstraintScope;

public final class AppIdConstraints extends Lambda implements Function1 {

    /**
     * Same scope that constrain is called on in ErrorSlabView; the rules built in invoke are
     * handed back to it.
     */
    public final ConstraintScope scope;

    /**
     * Read only for datetimeText, the sibling this line is stacked under.
     */
    public final ErrorSlabView slab;

    public AppIdConstraints(ConstraintScope scope, ErrorSlabView slab) {
        super(1);
        this.scope = scope;
        this.slab = slab;
    }

    @Override
    public Object invoke(Object arg) {
        ConstraintBuilder builder = (ConstraintBuilder) arg;
        // The builder is the lambda's receiver; a null one throws here, before any size or rule is
        // set.
        Intrinsics.checkNotNullParameter(builder, "$this$invoke");
        builder.setWidth(0);
        builder.setHeight(-2);
        ConstraintScope.ConstraintRule[] constraintRuleArr = new ConstraintScope.ConstraintRule[3];
        Pair<ConstraintScope.ConstraintSide, ConstraintScope.ConstraintSide> topToBottom = new Pair<>(ConstraintScope.ConstraintSide.TOP, ConstraintScope.ConstraintSide.BOTTOM);
        ErrorSlabView errorSlabView = this.slab;
        // This view's TOP is paired with datetimeText's BOTTOM, and withMargin adds a dpToPx(8)
        // gap between them.
        ConstraintScope.ConstraintRule.ConstraintPair belowDatetime = builder.link(topToBottom, errorSlabView.datetimeText);
        int margin = DimenUtils.dpToPx(8);
        ConstraintScope constraintScope = this.scope;
        constraintRuleArr[0] = ConstraintScope.withMargin(belowDatetime, margin);
        ConstraintScope.ConstraintSide startSide = ConstraintScope.ConstraintSide.START;
        // Aligning starts with datetimeText, whose start in turn follows hintText, keeps the info
        // lines on one start edge.
        constraintRuleArr[1] = builder.link(new Pair<>(startSide, startSide), errorSlabView.datetimeText);
        ConstraintScope.ConstraintSide constraintSide = ConstraintScope.ConstraintSide.END;
        // The end rule is built from anchors by hand: this view's END against END of id 0, which
        // ConstraintSet uses as PARENT_ID.
        ConstraintScope.ConstraintAnchor endAnchor = ConstraintScope.anchor(constraintSide, builder.id);
        ConstraintScope.ConstraintAnchor parentEndAnchor = ConstraintScope.anchor(constraintSide, 0);
        constraintRuleArr[2] = new ConstraintScope.ConstraintRule.ConstraintPair(endAnchor, parentEndAnchor);
        constraintScope.applyRules(constraintRuleArr);
        return Unit.INSTANCE;
    }
}
