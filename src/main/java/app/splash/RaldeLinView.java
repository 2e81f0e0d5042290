/*
 * Shows an animation view as the only, full-size child and hides it through HideProgressAction in
 * three cases: when the animation finishes, when a page finishes loading, and when loading fails.
 * A page start changes nothing. The theme is applied once by RaldeLinThemeUpdater, at the end of
 * the constructor, after the child has been attached.
 */
package app.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yandex.go.platform.ui.components.LottieSplashView;

import loading.WebPageLoadingListener;

import pageload.LoadError;

import splashconfig.RaldeLinConfig;

/**
 * The splash over the web content: shows the theme of the current night mode until the page has
 * loaded (or failed to), or until the animation ends.
 */
public final class RaldeLinView extends FrameLayout implements WebPageLoadingListener {
    public final RaldeLinConfig config;
    public final LottieSplashView animationView;

    public RaldeLinView(Context context, RaldeLinConfig config) {
        super(context);
        this.config = config;
        this.animationView = new LottieSplashView(context);
        // The finish callback is set before the view is added, so an animation that ends goes
        // through the same hide action as the page events.
        animationView.onFinish = new HideProgressAction(this);
        addView(animationView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs last, so the updater finds the animation view already in place, reachable through
        // getAnimationView.
        new RaldeLinThemeUpdater(config, this).invoke();
    }

    public static LottieSplashView getAnimationView(RaldeLinView view) {
        return view.animationView;
    }

    @Override
    public final void onPageStarted(String url) {
    }

    @Override
    public final void onPageFinished(String url) {
        new HideProgressAction(this).invoke();
    }

    @Override
    public final void onError(LoadError error) {
        new HideProgressAction(this).invoke();
    }
}
