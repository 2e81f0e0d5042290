/*
 * Constrains a view so that its top starts 16dp below the bottom of the item's plus badge. Width
 * and height are both set to 0, so no fixed size is given. Only the top edge gets a rule here, and
 * the scope passed at construction applies it.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import layout.ConstraintBuilder;
import layout.ConstraintScope;
import dimens.DimenUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BottomConstraints extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
    public final AccountItemView $views;
    public final ConstraintScope $this_applyConstraints;

    public BottomConstraints(ConstraintScope scope, AccountItemView accountItemView) {
        super(1);
        this.$this_applyConstraints = scope;
        this.$views = accountItemView;
    }

    @Override
    public final Unit invoke(ConstraintBuilder constraintBuilder) {
        ConstraintBuilder constrain = constraintBuilder;
        constrain.setWidth(0);
        constrain.setHeight(0);
        ConstraintScope constraintScope = this.$this_applyConstraints;
        // Pairs this view's TOP with the badge's BOTTOM, so the offset is measured below the
        // badge.
        Pair<ConstraintScope.ConstraintSide, ConstraintScope.ConstraintSide> topToBottom = new Pair<>(ConstraintScope.ConstraintSide.TOP, ConstraintScope.ConstraintSide.BOTTOM);
        constraintScope.applyRules(new ConstraintScope.ConstraintRule[]{ConstraintScope.margin(constrain.connect(topToBottom, this.$views.plusBadge), DimenUtils.dp(16))});
        return Unit.INSTANCE;
    }
}
