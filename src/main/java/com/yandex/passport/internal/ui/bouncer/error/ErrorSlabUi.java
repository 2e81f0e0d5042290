/*
 * Lays out the error slab screen from two child slabs: the message layout's root, a LinearLayout,
 * and the details layout's root, a ConstraintLayout. The constructor adds both roots to the
 * activity layout, message first, and keeps typed references for later use. setupConstraints
 * relies on those references, and MessageConstraints reads detailsView, so both fields are set
 * before any constraints are applied. setupContainer styles the surrounding container.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.passport.R;

import dimens.DimenUtils;
import layout.ActivityLayout;
import layout.ConstraintScope;
import layout.ItemContainerView;
import viewutils.ViewUtils;

public final class ErrorSlabUi extends ActivityLayout {
    public final ConstraintLayout detailsView;
    public final ErrorSlabView detailsLayout;
    public final LinearLayout messageView;
    public final BouncerErrorView messageLayout;

    public ErrorSlabUi(Activity activity, ErrorSlabView detailsLayout, BouncerErrorView messageLayout) {
        super(activity);
        ii.l_2.f("activity", activity);
        ii.l_2.f("detailsLayout", detailsLayout);
        ii.l_2.f("messageLayout", messageLayout);
        this.detailsLayout = detailsLayout;
        this.messageLayout = messageLayout;
        // MessageRootFactory returns messageLayout's root and ignores the two zeros; the cast
        // below throws ClassCastException if that root is not a LinearLayout.
        View messageRoot = (View)new MessageRootFactory(this.messageLayout).g(ctx, 0, 0);
        add(messageRoot);
        this.messageView = (LinearLayout)messageRoot;
        View detailsRoot = (View)new DetailsRootFactory(this.detailsLayout).g(ctx, 0, 0);
        add(detailsRoot);
        this.detailsView = (ConstraintLayout)detailsRoot;
    }

    @Override
    public final void setupConstraints(ConstraintScope constraintScope) {
        ii.l_2.f("<this>", constraintScope);
        constraintScope.constrain(this.detailsView, new DetailsBottomConstraints(constraintScope));
        constraintScope.constrain(this.messageView, new MessageConstraints(constraintScope, this));
    }

    @Override
    public final void setupContainer(ItemContainerView container) {
        ii.l_2.f("<this>", container);
        ViewUtils.setBackgroundColor(container, R.color.passport_error_slab_background);
        // 20 dp converted to pixels and applied to left and right only; top and bottom padding
        // keep their current values.
        int padding = DimenUtils.dp(20);
        container.setPadding(padding, container.getPaddingTop(), padding, container.getPaddingBottom());
        container.setId(R.id.passport_zero_page);
    }
}
