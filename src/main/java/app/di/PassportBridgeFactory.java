/*
 * Builds a WebViewPresenter around a new WebViewState. The state is made from a WebContentScreen's
 * context, web view, progress view, root view, navigator, settings and content view, plus the
 * activity component's close listener. Every invoke creates a new presenter and state.
 */
package app.di;

import app.webview.WebViewPresenter;

import pagestate.WebViewState;

public final class PassportBridgeFactory extends ii.m_2 implements kotlin.jvm.functions.Function0 {
    public final WebContentScreen screen;

    public PassportBridgeFactory(WebContentScreen webContentScreen) {
        super(0);
        this.screen = webContentScreen;
    }

    @Override
    public final Object invoke() {
        return new WebViewPresenter(new WebViewState(this.screen.context, this.screen.webView, this.screen.progressStateView, this.screen.rootView, this.screen.navigator, this.screen.settings, this.screen.contentView, this.screen.activityComponent.closePlatformListener));
    }
}
