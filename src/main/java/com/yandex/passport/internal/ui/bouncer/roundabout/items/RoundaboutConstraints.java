/*
 * Builds the layout of a whole account item by passing each of the five views of one
 * AccountItemView to its own constraint block within a single scope. The title, badge and spacer
 * blocks receive the same views object, so their rules can anchor to the avatar, the title and the
 * badge. The subtitle is hidden rather than placed.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import layout.ConstraintScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RoundaboutConstraints extends Lambda<Unit> implements Function1<ConstraintScope, Unit> {
    public final AccountItemView $views;

    public RoundaboutConstraints(AccountItemView accountItemView) {
        super(1);
        this.$views = accountItemView;
    }

    @Override
    public final Unit invoke(ConstraintScope constraintScope) {
        ConstraintScope applyConstraints = constraintScope;
        applyConstraints.constrain(this.$views.avatar, new AvatarConstraints(applyConstraints));
        applyConstraints.constrain(this.$views.title, new ActionRowConstraints(applyConstraints, this.$views));
        applyConstraints.constrain(this.$views.subtitle, HideConstraints.INSTANCE);
        applyConstraints.constrain(this.$views.plusBadge, new HeaderConstraints(applyConstraints, this.$views));
        applyConstraints.constrain(this.$views.spacer, new BottomConstraints(applyConstraints, this.$views));
        return Unit.INSTANCE;
    }
}
