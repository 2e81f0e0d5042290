/*
 * Constraint block for the avatar view of an account row. invoke sets the builder's width and
 * height, then anchors the view through the shared constraint scope. Each anchor pair ties a side
 * of the builder's view, identified by builder.id, to the same side of id 0, with a margin.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutDimensions;

import dimens.DimenUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import layout.ConstraintBuilder;
import layout.ConstraintScope;

/**
 * The avatar of an account row: a square as tall as the title, 16dp below the parent top and the
 * row's horizontal margin in from the parent start.
 */
public final class AvatarConstraints extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
    public final ConstraintScope scope;

    public AvatarConstraints(ConstraintScope scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public final Unit invoke(ConstraintBuilder builder) {
        // Using one value for both width and height keeps the avatar square; changing titleHeight
        // also resizes the avatar.
        int side = RoundaboutDimensions.titleHeight;
        builder.setWidth(side);
        builder.setHeight(side);
        ConstraintScope.ConstraintSide top = ConstraintScope.ConstraintSide.TOP;
        ConstraintScope.ConstraintSide start = ConstraintScope.ConstraintSide.START;
        // Both rules are applied in one call: the top rule with a fixed 16 dp margin, the start
        // rule with the shared horizontal margin. No end or bottom rule is set, so the view's size
        // alone bounds it on those sides.
        scope.applyRules(
                ConstraintScope.withMargin(new ConstraintScope.ConstraintRule.ConstraintPair(ConstraintScope.anchor(top, builder.id), ConstraintScope.anchor(top, 0)), DimenUtils.dp(16)),
                ConstraintScope.withMargin(new ConstraintScope.ConstraintRule.ConstraintPair(ConstraintScope.anchor(start, builder.id), ConstraintScope.anchor(start, 0)), RoundaboutDimensions.horizontalMargin));
        return Unit.INSTANCE;
    }
}
