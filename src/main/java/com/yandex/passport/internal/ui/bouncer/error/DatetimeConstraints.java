/*
 * Places the slab's date-time line, the first info line under the hint. It is the lambda that
 * ErrorSlabView.setupConstraints passes to scope.constrain with datetimeText. invoke sets width 0
 * and height -2 and writes a default-width mode straight into the builder's ConstraintSet. It then
 * applies three rules in one applyRules call: top under hintText, start on hintText's start, and
 * end on anchor id 0.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import androidx.constraintlayout.widget.ConstraintSet;

import kotlin.Pair;
import kotlin.Unit;
import dimens.DimenUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import layout.ConstraintBuilder;
import layout.ConstraintScope;

public final class DatetimeConstraints extends Lambda implements Function1 {

    public final ConstraintScope scope;

    /**
     * Read only for hintText, the view this line sits under and shares its start edge with.
     */
    public final ErrorSlabView slab;

    public DatetimeConstraints(ConstraintScope scope, ErrorSlabView slab) {
        super(1);
        this.scope = scope;
        this.slab = slab;
    }

    @Override
    public Object invoke(Object arg) {
        ConstraintBuilder builder = (ConstraintBuilder) arg;
        Intrinsics.checkNotNullParameter(builder, "$this$invoke");
        builder.setWidth(0);
        builder.setHeight(-2);
        ConstraintSet constraintSet = builder.set;
        // The id is read once and reused for both the ConstraintSet call and the end anchor.
        int id = builder.id;
        // This bypasses the builder and writes to the ConstraintSet itself. 0 is
        // ConstraintSet.MATCH_CONSTRAINT_SPREAD, the mode used when the width is MATCH_CONSTRAINT
        // (0).
        constraintSet.constrainDefaultWidth(id, 0);
        ConstraintScope.ConstraintRule[] constraintRuleArr = new ConstraintScope.ConstraintRule[3];
        Pair<ConstraintScope.ConstraintSide, ConstraintScope.ConstraintSide> topToBottom = new Pair<>(ConstraintScope.ConstraintSide.TOP, ConstraintScope.ConstraintSide.BOTTOM);
        ErrorSlabView errorSlabView = this.slab;
        // The top goes under hintText's bottom. The dpToPx(16) gap is twice the 8 used between the
        // later info lines, which sets the hint apart from the block below it.
        ConstraintScope.ConstraintRule.ConstraintPair belowHint = builder.link(topToBottom, errorSlabView.hintText);
        int margin = DimenUtils.dpToPx(16);
        ConstraintScope constraintScope = this.scope;
        constraintRuleArr[0] = ConstraintScope.withMargin(belowHint, margin);
        ConstraintScope.ConstraintSide startSide = ConstraintScope.ConstraintSide.START;
        // START to START keeps this line flush with the hint; the lines below copy this start
        // through their own START links.
        constraintRuleArr[1] = builder.link(new Pair<>(startSide, startSide), errorSlabView.hintText);
        ConstraintScope.ConstraintSide constraintSide = ConstraintScope.ConstraintSide.END;
        // The end is pinned by hand to END of id 0, which ConstraintSet treats as PARENT_ID.
        ConstraintScope.ConstraintAnchor endAnchor = ConstraintScope.anchor(constraintSide, id);
        ConstraintScope.ConstraintAnchor parentEndAnchor = ConstraintScope.anchor(constraintSide, 0);
        constraintRuleArr[2] = new ConstraintScope.ConstraintRule.ConstraintPair(endAnchor, parentEndAnchor);
        constraintScope.applyRules(constraintRuleArr);
        return Unit.INSTANCE;
    }
}
