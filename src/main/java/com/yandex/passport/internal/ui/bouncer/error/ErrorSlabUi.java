package com.yandex.passport.internal.ui.bouncer.error;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.passport.R;

import kh.g3_2;

/**
 * Error screen made of a message block stacked above a details block, laid out by constraints
 * inside a container styled in f.
 */
public final class ErrorSlabUi extends b4.e_2 {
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
        // The root factories ignore the two zero style values and return the layout's own root, so
        // the message view is the message layout's root.
        View messageRoot = (View)new MessageRootFactory(this.messageLayout).g(a, 0, 0);
        // Each root is registered through a before being stored, so constraints can refer to it
        // later.
        a(messageRoot);
        // The cast assumes the message layout's root is a LinearLayout. Any other root type throws
        // here.
        this.messageView = (LinearLayout)messageRoot;
        View detailsRoot = (View)new DetailsRootFactory(this.detailsLayout).g(a, 0, 0);
        a(detailsRoot);
        // The cast assumes the details root is a ConstraintLayout.
        this.detailsView = (ConstraintLayout)detailsRoot;
    }

    @Override
    public final void d(b4.f_2 constraintScope) {
        ii.l_2.f("<this>", constraintScope);
        // The details view is constrained first. The message constraints anchor to detailsView,
        // which the constructor has already set.
        constraintScope.q(this.detailsView, new DetailsConstraints(constraintScope));
        constraintScope.q(this.messageView, new MessageConstraints(constraintScope, this));
    }

    @Override
    public final void f(b4.b_2 container) {
        ii.l_2.f("<this>", container);
        g3_2.g(container, R.color.passport_error_slab_background);
        // 20 passed through o3.c_2.a is applied to the start and end padding only. The top and
        // bottom padding keep their existing values.
        int padding = o3.c_2.a(20);
        container.setPadding(padding, container.getPaddingTop(), padding, container.getPaddingBottom());
        container.setId(R.id.passport_zero_page);
    }
}
