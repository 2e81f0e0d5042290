/*
 * Links every WebView in the stack to the config: page start, page finish and main-frame errors go
 * to config.pageLoadingListener, URL overrides go to config.telUrlHandler, and each resource
 * request is offered to the given WebResourcesProvider first. A main-frame error is classified by
 * comparing the failing URL with config.appCredentials.url as plain strings.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pageload.LoadError;

import webresources.WebResourcesProvider;

/**
 * The web content's page client: tel: links go to the dialer, and the page events of the stack's
 * web views go to the config's page-loading listener; a resource the offline web cache holds is
 * served from it.
 */
public final class WebContentClient extends WebViewClient {
    public final WebViewConfig config;
    public final WebResourcesProvider resources;

    public WebContentClient(WebViewConfig config, WebResourcesProvider resources) {
        this.config = config;
        this.resources = resources;
    }

    /** The cache's copy of the resource, or null (no cache, or not in it) so it loads from the network. */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Passes the URL as a string together with the request headers; a null return lets the
        // WebView load the resource itself.
        return resources == null ? null : resources.interceptRequest(request.getUrl().toString(), request.getRequestHeaders());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true stops the WebView from loading the URL; the handler decides which
        // requests it takes over.
        return config.telUrlHandler.shouldOverrideRequest(request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        config.pageLoadingListener.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        config.pageLoadingListener.onPageFinished(url);
    }

    /** Only a page's own load failing counts; the front's address is the main page. */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Failures of subresources such as images or scripts return here, so they never mark the
        // page as failed.
        if (!request.isForMainFrame()) {
            return;
        }
        Uri url = request.getUrl();
        // The match is exact, so a trailing slash or an extra query makes a failure of the main
        // page count as a Page error instead of Main.
        config.pageLoadingListener.onError(url.toString().equals(config.appCredentials.url)
                ? LoadError.Main.INSTANCE : new LoadError.Page(url));
    }
}
