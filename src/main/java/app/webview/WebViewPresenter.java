/*
 * Drives a page's load state machine: each loading callback replaces state with the transition the
 * current PageState returns. The constructor wires the error controller's retry and cancel buttons
 * back into this presenter and then starts the machine. After each finished page, a small script
 * checks that JavaScript runs.
 */
package app.webview;

import android.webkit.WebView;

import ii.Intrinsics;
import pageload.LoadError;
import loading.WebPageLoadingListener;
import pagestate.ErrorController;
import pagestate.ErrorView;
import pagestate.PageState;
import pagestate.WebViewState;

public final class WebViewPresenter implements WebPageLoadingListener {
    public final WebView webView;
    public PageState state;
    public final WebViewState webViewState;

    public WebViewPresenter(WebViewState webViewState) {
        this.webViewState = webViewState;
        this.webView = webViewState.webView;
        this.state = new PageState.Idle(webViewState);
        ViewClickDispatcher viewClickDispatcher = new ViewClickDispatcher(0, this);
        ErrorController errorController = webViewState.errorController;
        // Listeners are stored on the controller and are also set on the view, but only if the
        // view already exists.
        errorController.actionClickListener = viewClickDispatcher;
        ErrorView errorView = errorController.view;
        if (errorView != null) {
            errorView.setOnActionClickListener(viewClickDispatcher);
        }
        ActionClickListener actionClickListener = new ActionClickListener(0, this);
        errorController.cancelClickListener = actionClickListener;
        ErrorView errorView2 = errorController.view;
        if (errorView2 != null) {
            errorView2.setOnCancelClickListener(actionClickListener);
        }
        this.state = this.state.start();
    }

    @Override // pageload.PageLoadListener
    public final void onError(LoadError loadError) {
        this.state = this.state.onError(loadError);
    }

    @Override // pageload.PageLoadListener
    public final void onPageStarted(String url) {
        Intrinsics.f("url", url);
        this.state = this.state.onPageStarted(url);
    }

    @Override // pageload.PageLoadListener
    public final void onPageFinished(String url) {
        this.state = this.state.onPageFinished(url);
        // The callback runs asynchronously, after state already holds the onPageFinished result,
        // and may replace it with Failed.
        this.webView.evaluateJavascript("(() => true)()", new WebViewUpdateCallback(this, url));
    }
}
