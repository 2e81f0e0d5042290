/*
 * Places a view that is 22dp high, with its width at -2, the value of Android's WRAP_CONTENT. Its
 * top sits below the avatar's top by RoundaboutDimensions.slabHeight, and its start lines up with
 * the title's start. Both rules go to the scope supplied at construction.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutDimensions;
import layout.ConstraintBuilder;
import layout.ConstraintScope;
import dimens.DimenUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HeaderConstraints extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
    public final AccountItemView $views;
    public final ConstraintScope $this_applyConstraints;

    public HeaderConstraints(ConstraintScope scope, AccountItemView accountItemView) {
        super(1);
        this.$this_applyConstraints = scope;
        this.$views = accountItemView;
    }

    @Override
    public final Unit invoke(ConstraintBuilder constraintBuilder) {
        ConstraintBuilder constrain = constraintBuilder;
        constrain.setWidth(-2);
        constrain.setHeight(DimenUtils.dp(22));
        ConstraintScope constraintScope = this.$this_applyConstraints;
        // The top-to-top pairing measures the slabHeight offset from the avatar's top edge rather
        // than from its bottom.
        Pair<ConstraintScope.ConstraintSide, ConstraintScope.ConstraintSide> topToTop = new Pair<>(ConstraintScope.ConstraintSide.TOP, ConstraintScope.ConstraintSide.TOP);
        // The start rule has no margin call, unlike the top rule, so no offset is set here for the
        // alignment with the title.
        constraintScope.applyRules(new ConstraintScope.ConstraintRule[]{ConstraintScope.margin(constrain.connect(topToTop, this.$views.avatar), RoundaboutDimensions.slabHeight), constrain.connect(new Pair<>(ConstraintScope.ConstraintSide.START, ConstraintScope.ConstraintSide.START), this.$views.title)});
        return Unit.INSTANCE;
    }
}
