/*
 * Builds the roundabout screen layout: a themed content view inside a padded container that has
 * the roundabout background, which createView then wraps in a StyledLinearLayout. All child views
 * are created and wired in the constructor, and createView only adds the outer layout around the
 * stored container. The content view is exposed through contentWrapper.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.passport.R;

import container.FlexibleContainerView;
import dimens.DimenUtils;
import kotlin.jvm.internal.Intrinsics;
import viewdsl.BaseLayoutBuilder;
import viewdsl.ChildAttachable;
import widgets.ThemedView;
import slab.ViewBinding;
import viewutils.ViewUtils;

public final class RoundaboutSlab extends BaseLayoutBuilder<ViewGroup> {
    public final ViewBinding contentWrapper;
    public final FlexibleContainerView container;

    public RoundaboutSlab(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        ThemedViewFactory viewCreator = ThemedViewFactory.INSTANCE;
        Context context = this.context;
        Integer zero = 0;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Both style arguments are the boxed 0, which matches the Object parameters of the
        // three-argument function.
        View inflate = (View) viewCreator.invoke(context, zero, zero);
        // The view is attached to this builder only if the builder implements ChildAttachable at
        // runtime; otherwise it stays unattached until it is added to the container below.
        ChildAttachable attachable = (Object) this instanceof ChildAttachable ? (ChildAttachable) (Object) this : null;
        if (attachable != null) {
            attachable.addChild(inflate);
        }
        // contentWrapper must be assigned here, because the container step below reads its view.
        this.contentWrapper = new ViewBinding((ThemedView) inflate);
        Context context2 = this.context;
        Intrinsics.checkNotNullParameter(context2, "<this>");
        FlexibleContainerView container = new FlexibleContainerView(context2);
        ChildAttachable attachable2 = (Object) this instanceof ChildAttachable ? (ChildAttachable) (Object) this : null;
        if (attachable2 != null) {
            attachable2.addChild(container);
        }
        int padding = DimenUtils.dp(16);
        container.setPadding(padding, padding, padding, padding);
        ViewUtils.setBackgroundColor(container, R.color.passport_roundabout_background);
        ViewBinding binding = this.contentWrapper;
        // The content view already made is routed through a factory that always returns it, so no
        // second view is created here.
        ConstantViewFactory viewFactory = new ConstantViewFactory(binding.view);
        Context ctx = container.getCtx();
        Intrinsics.checkNotNullParameter(ctx, "<this>");
        View inflate2 = (View) viewFactory.invoke(ctx, zero, zero);
        container.addChild(inflate2);
        // A view with no layout params gets match-parent width (-1) and wrap-content height (-2);
        // params it already has are kept as they are.
        ViewGroup.LayoutParams layoutParams = inflate2.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        inflate2.setLayoutParams(layoutParams);
        this.container = container;
    }

    @Override
    public final View createView(BaseLayoutBuilder builderView) {
        Intrinsics.checkNotNullParameter(builderView, "<this>");
        Context context = builderView.context;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The single container built in the constructor is reused, so each call places that same
        // view into a new outer layout.
        FlexibleContainerView innerView = this.container;
        Intrinsics.checkNotNullParameter(innerView, "innerView");
        StyledLinearLayout roundaboutContainerLayout = new StyledLinearLayout(context);
        roundaboutContainerLayout.addView(innerView);
        return roundaboutContainerLayout;
    }
}
