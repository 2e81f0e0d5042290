/*
 * Holds what web authentication needs in one place: a coroutine scope, the checkout API delegate,
 * app credentials, the WebView and the metrics reporter. The constructor only stores them, and
 * every field is final, so they stay fixed for the controller's lifetime.
 */
package webauth;

import android.webkit.WebView;

import app.api.CheckoutApi;
import app.api.MetricaReporter;

import app.core.AppCredentials;

import ii.l_2;

import kotlinx.coroutines.CoroutineScope;

public final class WebAuthController {
    public final CoroutineScope scope;
    public final CheckoutApi accountDelegate;
    public final AppCredentials appCredentials;
    public final WebView webView;
    public final MetricaReporter metrica;

    public WebAuthController(CoroutineScope scope, 
                           CheckoutApi accountDelegate, 
                           AppCredentials appCredentials, 
                           WebView webView, 
                           MetricaReporter metrica) {
        l_2.f("scope", scope);
        l_2.f("accountDelegate", accountDelegate);
        l_2.f("appCredentials", appCredentials);
        l_2.f("metrica", metrica);
        this.scope = scope;
        this.accountDelegate = accountDelegate;
        this.appCredentials = appCredentials;
        this.webView = webView;
        this.metrica = metrica;
    }
}
