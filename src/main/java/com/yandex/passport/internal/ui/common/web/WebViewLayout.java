/*
 * Builds the web screen in code: a progress indicator, a web view that starts hidden, and an error
 * container. Each is created and added as a child in the constructor and kept in a final field.
 * applyConstraints then positions the three children through their own rule lambdas, and setupRoot
 * colors the root background. The error container comes from one of two builders chosen by
 * AppHelper.ifTelevision; both inflate the same error layout, add it themselves and return it as a
 * ViewGroup.
 */
package com.yandex.passport.internal.ui.common.web;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.util.AppHelper;

import layout.ActivityLayout;
import layout.ConstraintBuilder;
import layout.ConstraintScope;
import layout.ItemContainerView;

import com.yandex.passport.common.ui.view.FancyProgressBar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

import kotlin.Pair;
import kotlin.Unit;

public final class WebViewLayout extends layout.ActivityLayout {
    public final FancyProgressBar progressBar;
    public final ViewGroup errorContainer;
    /**
     * Set to GONE in the constructor, so it takes no space until its visibility is changed.
     */
    public final WebView webView;

    public WebViewLayout(Activity activity) {
        super(activity);
        ii.Intrinsics.f("activity", activity);
        Context context = this.ctx;
        ii.Intrinsics.f("<this>", context);
        // Both style values are 0, so ViewFactory takes its unstyled path.
        Object invoke = ViewFactory.INSTANCE.invoke(context, 0, 0);
        addView((View) invoke);
        FancyProgressBar fancyProgressBar = (FancyProgressBar) invoke;
        fancyProgressBar.setColorResource(com.yandex.passport.R.color.passport_roundabout_text_primary);
        this.progressBar = fancyProgressBar;

        Context context2 = this.ctx;
        final int webview = com.yandex.passport.R.id.webview;
        ii.Intrinsics.f("<this>", context2);
        Object invoke2 = ViewCreator.INSTANCE.invoke(context2, 0, 0);
        // -1 is treated as no id, so the view keeps the id ViewCreator gave it; otherwise it
        // becomes findable by R.id.webview.
        if (webview != -1) {
            ((View) invoke2).setId(webview);
        }

        addView((View) invoke2);
        WebView webView = (WebView) invoke2;
        final int colorBackgroundFloating = com.yandex.passport.R.attr.colorBackgroundFloating;
        Context context3 = webView.getContext();
        ii.Intrinsics.e("context", context3);
        // The color is resolved from the colorBackgroundFloating theme attribute of the web view's
        // own context, so it follows the active theme.
        webView.setBackgroundColor(themes.ColorResolver.resolveColorAttr(context3, colorBackgroundFloating));
        // 8 is View.GONE.
        webView.setVisibility(8);
        this.webView = webView;

        // The builders call addView themselves, so the constructor only stores the returned
        // ViewGroup and does not add it again.
        this.errorContainer = (ViewGroup) AppHelper.ifTelevision(this.ctx, new ErrorContainerInflater(), new ErrorContainerCreator());
    }

    @Override
    public final void applyConstraints(ConstraintScope constraintScope) {
        ii.Intrinsics.f("<this>", constraintScope);
        ProgressConstraints progressConstraints = new ProgressConstraints(constraintScope);
        // Each child gets its own rule lambda bound to the same scope; all three fields are final
        // and set in the constructor before this runs.
        constraintScope.constrain(this.progressBar, progressConstraints);
        WebViewConstraints webViewConstraints = new WebViewConstraints(constraintScope);
        constraintScope.constrain((webView), webViewConstraints);

        final class ErrorViewConstraints extends Lambda implements Function1 {
            public ErrorViewConstraints() {
                super(1);
            }

            @Override
            public final Object invoke(Object receiver) {
                ConstraintBuilder builder = (ConstraintBuilder) receiver;
                ii.Intrinsics.f("$this$invoke", builder);
                // Runs WebViewResetAction on this builder when ifTelevision selects its first
                // argument, otherwise the no-op EmptyAction, and only then adds the four edge
                // rules.
                AppHelper.ifTelevision(WebViewLayout.this.ctx, new WebViewResetAction(builder), EmptyAction.INSTANCE);
                ConstraintScope.ConstraintRule[] rules = new ConstraintScope.ConstraintRule[4];
                ConstraintScope.ConstraintSide top = ConstraintScope.ConstraintSide.TOP;
                rules[0] = builder.connect(new Pair<>(top, top), 0);
                ConstraintScope.ConstraintSide bottom = ConstraintScope.ConstraintSide.BOTTOM;
                rules[1] = builder.connect(new Pair<>(bottom, bottom), 0);
                ConstraintScope.ConstraintSide start = ConstraintScope.ConstraintSide.START;
                rules[2] = builder.connect(new Pair<>(start, start), 0);
                ConstraintScope.ConstraintSide end = ConstraintScope.ConstraintSide.END;
                rules[3] = builder.connect(new Pair<>(end, end), 0);
                // Applies the rules to the scope passed to applyConstraints, which this local
                // class captures.
                constraintScope.applyRules(rules);

                return Unit.INSTANCE;
            }
        }

        ErrorViewConstraints errorViewConstraints = new ErrorViewConstraints();
        constraintScope.constrain(errorContainer, errorViewConstraints);
    }

    @Override
    public final void setupRoot(ItemContainerView firstCustomView) {
        ii.Intrinsics.f("<this>", firstCustomView);
        ViewUtils.setBackgroundColorResource(firstCustomView, com.yandex.passport.R.color.passport_roundabout_background);
    }

    final class ErrorContainerCreator extends Lambda implements Function0 {
        public ErrorContainerCreator() {
            super(0);
        }

        @Override
        public final Object invoke() {
            final int passport_activity_web_view_error_layout = com.yandex.passport.R.layout.passport_activity_web_view_error_layout;
            InflateLayoutLambda inflateLayoutLambda = new InflateLayoutLambda(passport_activity_web_view_error_layout);
            Context context = WebViewLayout.this.ctx;
            ii.Intrinsics.f("<this>", context);
            Object invoke = inflateLayoutLambda.invoke(context, 0, 0);
            ActivityLayout activityLayout = WebViewLayout.this;
            // Adds the inflated view to the layout before returning it, which is why the
            // constructor does not add it.
            activityLayout.addView((View) invoke);
            return (ViewGroup) invoke;
        }
    }

    final class ErrorContainerInflater extends Lambda implements Function0 {
        public ErrorContainerInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            final int passport_activity_web_view_error_layout = com.yandex.passport.R.layout.passport_activity_web_view_error_layout;
            // Same layout resource as ErrorContainerCreator but inflated through
            // InflateWebViewLambda; the add-and-return steps that follow are identical.
            InflateWebViewLambda inflateWebViewLambda = new InflateWebViewLambda(passport_activity_web_view_error_layout);
            Context context = WebViewLayout.this.ctx;
            ii.Intrinsics.f("<this>", context);
            Object invoke = inflateWebViewLambda.invoke(context, 0, 0);
            ActivityLayout activityLayout = WebViewLayout.this;
            activityLayout.addView((View) invoke);
            return (ViewGroup) invoke;
        }
    }
}
