/*
 * Lays out one view of an account item in a row beside the avatar. The view's top and bottom
 * follow the avatar's top and bottom, its start sits 16dp after the avatar's end, and its end
 * stops 16dp before the parent's end. Rules are built from the builder passed to invoke and
 * applied through the scope given at construction.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.widget.ImageView;
import layout.ConstraintBuilder;
import layout.ConstraintScope;
import dimens.DimenUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionRowConstraints extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
    /**
     * Holds the avatar, which anchors the top, bottom and start rules.
     */
    public final AccountItemView $views;
    public final ConstraintScope $this_applyConstraints;

    public ActionRowConstraints(ConstraintScope scope, AccountItemView accountItemView) {
        super(1);
        this.$this_applyConstraints = scope;
        this.$views = accountItemView;
    }

    @Override
    public final Unit invoke(ConstraintBuilder constraintBuilder) {
        ConstraintBuilder constrain = constraintBuilder;
        constrain.setWidth(0);
        // -2 is the value of Android's WRAP_CONTENT constant.
        constrain.setHeight(-2);
        ConstraintScope constraintScope = this.$this_applyConstraints;
        Pair<ConstraintScope.ConstraintSide, ConstraintScope.ConstraintSide> topToTop = new Pair<>(ConstraintScope.ConstraintSide.TOP, ConstraintScope.ConstraintSide.TOP);
        // Only the bottom rule (4dp) and the two horizontal rules (16dp each) carry real margins.
        // The top rule passes 0, so the view's top lines up exactly with the avatar's top.
        ImageView imageView = this.$views.avatar;
        // The last rule ties this view's end to the parent's end (id 0 is the parent).
        constraintScope.applyRules(new ConstraintScope.ConstraintRule[]{ConstraintScope.margin(constrain.connect(topToTop, imageView), 0), ConstraintScope.margin(constrain.connect(new Pair<>(ConstraintScope.ConstraintSide.BOTTOM, ConstraintScope.ConstraintSide.BOTTOM), imageView), DimenUtils.dp(4)), ConstraintScope.margin(constrain.connect(new Pair<>(ConstraintScope.ConstraintSide.START, ConstraintScope.ConstraintSide.END), imageView), DimenUtils.dp(16)), ConstraintScope.margin(new ConstraintScope.ConstraintRule.ConstraintPair(ConstraintScope.anchor(ConstraintScope.ConstraintSide.END, constrain.id), ConstraintScope.anchor(ConstraintScope.ConstraintSide.END, 0)), DimenUtils.dp(16))});
        return Unit.INSTANCE;
    }
}
