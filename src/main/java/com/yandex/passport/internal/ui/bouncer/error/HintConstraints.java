/*
 * Places the hint text at the top start of the slab. It is the lambda that
 * ErrorSlabView.setupConstraints passes to scope.constrain with hintText. invoke sets width 0 and
 * height -2, then applies three rules together: top and start against anchor id 0 with no margin,
 * and end against the image's start with a dpToPx(15) gap. This keeps the hint short of the
 * picture.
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

public final class HintConstraints extends Lambda implements Function1 {

    /**
     * Scope that receives the three rules; it is the same one constrain was called on.
     */
    public final ConstraintScope scope;

    /**
     * Read only for image, the view the hint has to end before.
     */
    public final ErrorSlabView slab;

    public HintConstraints(ConstraintScope scope, ErrorSlabView slab) {
        super(1);
        this.scope = scope;
        this.slab = slab;
    }

    @Override
    public Object invoke(Object arg) {
        ConstraintBuilder builder = (ConstraintBuilder) arg;
        // A null builder throws here, before any size or rule is set.
        Intrinsics.checkNotNullParameter(builder, "$this$invoke");
        builder.setWidth(0);
        builder.setHeight(-2);
        ConstraintScope.ConstraintRule[] constraintRuleArr = new ConstraintScope.ConstraintRule[3];
        ConstraintScope.ConstraintSide constraintSide = ConstraintScope.ConstraintSide.TOP;
        int id = builder.id;
        // Top and start are built by hand from anchors on this view's id and on id 0,
        // ConstraintSet's PARENT_ID, with no margin added.
        ConstraintScope.ConstraintAnchor topAnchor = ConstraintScope.anchor(constraintSide, id);
        ConstraintScope.ConstraintAnchor parentTopAnchor = ConstraintScope.anchor(constraintSide, 0);
        constraintRuleArr[0] = new ConstraintScope.ConstraintRule.ConstraintPair(topAnchor, parentTopAnchor);
        ConstraintScope.ConstraintSide constraintSide2 = ConstraintScope.ConstraintSide.START;
        ConstraintScope.ConstraintAnchor startAnchor = ConstraintScope.anchor(constraintSide2, id);
        ConstraintScope.ConstraintAnchor parentStartAnchor = ConstraintScope.anchor(constraintSide2, 0);
        constraintRuleArr[1] = new ConstraintScope.ConstraintRule.ConstraintPair(startAnchor, parentStartAnchor);
        ConstraintScope.ConstraintSide constraintSide3 = ConstraintScope.ConstraintSide.END;
        // constraintSide2 still holds START here, so the pair links this view's END to the image's
        // START, not to its end.
        ConstraintScope.ConstraintRule.ConstraintPair toImage = builder.link(new Pair<>(constraintSide3, constraintSide2), this.slab.image);
        int margin = DimenUtils.dpToPx(15);
        ConstraintScope constraintScope = this.scope;
        // The dpToPx(15) margin leaves a gap between the hint's end and the picture.
        constraintRuleArr[2] = ConstraintScope.withMargin(toImage, margin);
        constraintScope.applyRules(constraintRuleArr);
        return Unit.INSTANCE;
    }
}
