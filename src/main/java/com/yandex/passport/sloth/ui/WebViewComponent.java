/*
 * Builds the sloth screen's views. The constructor makes a WebView through WebViewFactory, paints
 * its background and hides it, then makes the ErrorLayoutView. createView puts that WebView and
 * the error layout's root into one SlothRootLayout with a LayoutTransition. createView reads the
 * webView and layout fields, so it only works after the constructor has set them.
 * SlothUiController then shows one part or the other by toggling visibility.
 */
package com.yandex.passport.sloth.ui;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.yandex.passport.sloth.ui.string.StringRepository;

public final class WebViewComponent extends viewdsl.BaseLayoutBuilder<FrameLayout> {
    public final ErrorLayoutView layout;
    public final WebView webView;

    public WebViewComponent(Activity activity, StringRepository stringRepository) {
        super(activity);
        ii.l_2.f("activity", activity);
        ii.l_2.f("stringRepository", stringRepository);
        Context ctx = this.a_5;
        ii.l_2.f("<this>", ctx);
        // Passing 0 and 0 sends WebViewFactory down its path with no style arguments.
        View view = (View) WebViewFactory.INSTANCE.g(ctx, 0, 0);
        // The view is attached only when this builder implements ChildAttachable; otherwise it
        // stays detached until createView adds it.
        if ((Object) this instanceof viewdsl.ChildAttachable) {
            ((viewdsl.ChildAttachable) (Object) this).a(view);
        }
        WebView webView = (WebView) view;
        Context context = webView.getContext();
        ii.l_2.e("context", context);
        // The colour is resolved from the colorBackgroundFloating theme attribute against the
        // WebView's own context.
        webView.setBackgroundColor(themes.ColorResolver.resolveColor(context, com.yango.eats.R.attr.colorBackgroundFloating));
        // Starts as View.GONE, so the error layout or progress panel is what appears until the
        // controller makes the page visible.
        webView.setVisibility(8);
        this.webView = webView;
        this.layout = new ErrorLayoutView(this.a_5, stringRepository);
    }

    @Override
    public final View createView(viewdsl.BaseLayoutBuilder baseLayoutBuilder) {
        ii.l_2.f("<this>", baseLayoutBuilder);
        Context ctx = baseLayoutBuilder.a_5;
        ii.l_2.f("<this>", ctx);
        layouts.SlothRootLayout slothRootLayout = new layouts.SlothRootLayout(ctx);
        if (baseLayoutBuilder instanceof viewdsl.ChildAttachable) {
            ((viewdsl.ChildAttachable) baseLayoutBuilder).a(slothRootLayout);
        }
        // Animates the visibility swaps that SlothUiController makes between the page and the
        // error panel.
        slothRootLayout.setLayoutTransition(new LayoutTransition());
        slothRootLayout.d(this.webView, new WebViewLayoutInitializer(slothRootLayout));
        Context ctx2 = slothRootLayout.getCtx();
        ii.l_2.f("<this>", ctx2);
        View view = (View) new RootViewProvider(this.layout).g(ctx2, 0, 0);
        slothRootLayout.a(view);
        ViewGroup.LayoutParams createLayoutParams = slothRootLayout.c(-2, -2);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) createLayoutParams;
        // -1 is MATCH_PARENT and 17 is Gravity.CENTER, with 44dp side margins. These params are
        // applied to slothRootLayout itself.
        layoutParams.width = -1;
        layoutParams.height = -1;
        layoutParams.gravity = 17;
        layoutParams.leftMargin = dimens.DimenUtils.dp(44);
        layoutParams.rightMargin = dimens.DimenUtils.dp(44);
        slothRootLayout.setLayoutParams(createLayoutParams);
        FrameLayout.LayoutParams fullSizeParams = new FrameLayout.LayoutParams(-1, -1);
        fullSizeParams.gravity = -1;
        // This replaces the params from the earlier call. The root ends up MATCH_PARENT on both
        // axes with FrameLayout's unspecified gravity (-1) and no side margins.
        slothRootLayout.setLayoutParams(fullSizeParams);
        return slothRootLayout;
    }
}
