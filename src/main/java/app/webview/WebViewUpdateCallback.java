/*
 * Handles the result of the JavaScript probe run after a page finishes. On failure, it puts the
 * presenter into a failed state and shows the error view. The view's action button opens the
 * market listing for the system WebView package and is shown only when that link can be resolved.
 */
package app.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import ii.Intrinsics;
import pageload.LoadError;
import pagestate.ErrorClickDispatcher;
import pagestate.ErrorController;
import pagestate.ErrorView;
import pagestate.PageState;
import pagestate.WebViewState;

public final class WebViewUpdateCallback implements ValueCallback {
    public final String currentUrl;
    public final WebViewPresenter presenter;

    public WebViewUpdateCallback(WebViewPresenter presenter, String currentUrl) {
        this.presenter = presenter;
        this.currentUrl = currentUrl;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        WebViewPresenter webViewPresenter = this.presenter;
        Intrinsics.f("this$0", webViewPresenter);
        // evaluateJavascript returns the JSON form of the script's result, so a working page
        // yields "true"; any other result takes this path.
        if (!Intrinsics.a(result, "true")) {
            WebViewState webViewState = webViewPresenter.webViewState;
            String mainUrl = (String) webViewState.mainUrl.value;
            Intrinsics.f("mainUrl", mainUrl);
            String currentUrl = this.currentUrl;
            LoadError loadError;
            // A finished URL other than mainUrl becomes a Page error carrying that URL; the main
            // URL itself, or a null URL, becomes LoadError.Main.
            if (!Intrinsics.a(currentUrl, mainUrl) && currentUrl != null) {
                Uri uri = Uri.parse(currentUrl);
                Intrinsics.e("parse(currentUrl)", uri);
                loadError = new LoadError.Page(uri);
            } else {
                loadError = LoadError.Main.INSTANCE;
            }
            // Set directly, not through a transition of the current state.
            webViewPresenter.state = new PageState.Failed(webViewState, loadError);
            ErrorController errorController = webViewState.errorController;
            errorController.getClass();
            Intent intent = null;
            try {
                Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.webview"));
                marketIntent.setFlags(32768);
                // If no installed app resolves the market link, the intent is dropped; any
                // exception while building or resolving it also leaves it null.
                if (marketIntent.resolveActivity(errorController.container.getContext().getPackageManager()) == null) {
                    marketIntent = null;
                }
                intent = marketIntent;
            } catch (Exception ignored) {
            }
            ErrorView errorView = errorController.obtainView();
            errorView.setDialogTitle(errorController.title);
            errorView.setDialogSubtitle(errorController.subtitle);
            errorView.setActionText(errorController.actionText);
            errorView.setActionButtonVisible(intent != null);
            errorView.setOnActionClickListener(new ErrorClickDispatcher(0, intent, errorController));
            errorController.showAction.run();
        }
    }
}
