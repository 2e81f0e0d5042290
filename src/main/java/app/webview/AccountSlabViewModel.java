/*
 * Keeps a stack of full-size WebViews in one container: the last entry is the visible one, and the
 * first is the main view that the constructor creates. push adds and shows a new view, showEntry
 * moves an entry to the top and hides the others, and reset destroys every view except the main
 * one. The constructor registers this object with the shared page-loading dispatcher, so page
 * start and error events clear or set the error flag. URI checks go to the config's telUrlHandler.
 */
package app.webview;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import accounts.AccountDispatcher;
import app.api.MetricaReporter;
import app.core.AppCredentials;
import app.di.PlatformFeaturesProvider;
import loading.DefaultWebPageLoadingListener;
import loading.WebPageLoadingListener;
import pageload.LoadError;
import webresources.WebResourcesProvider;

/**
 * The web view stack of the web content screen: its WebViews in the order they were opened, the
 * one shown on top being current.
 */
public final class AccountSlabViewModel implements WebViewControl, WebPageLoadingListener {
    public final AppCredentials appCredentials;
    public final ViewGroup container;
    public final WebViewConfig config;
    public final WebViewContainer owner;
    public final AccountDispatcher accountProvider;
    public final PlatformFeaturesProvider platformFeatures;
    public final DefaultWebPageLoadingListener dispatcher;
    public final MetricaReporter metrica;
    /**
     * Ordered from bottom to top; the element at the end is the one shown.
     */
    public final List<Entry> stack = new ArrayList<>();
    public final WebView webView;
    /**
     * The entry most recently passed to showEntry.
     */
    public Entry current;
    /** Whether the last page load failed. */
    public boolean error;

    public AccountSlabViewModel(AppCredentials appCredentials, ViewGroup container, WebViewConfig config,
                                WebViewContainer owner, AccountDispatcher accountProvider,
                                PlatformFeaturesProvider platformFeatures, DefaultWebPageLoadingListener dispatcher,
                                MetricaReporter metrica) {
        this.appCredentials = appCredentials;
        this.container = container;
        this.config = config;
        this.owner = owner;
        this.accountProvider = accountProvider;
        this.platformFeatures = platformFeatures;
        this.dispatcher = dispatcher;
        this.metrica = metrica;
        // The first view pushed becomes the main view that reset keeps; push reads owner, config
        // and platformFeatures, so those fields must be assigned before this line.
        this.webView = push(new WebView(container.getContext())).webView;
        // After this, page events sent through the dispatcher reach onPageStarted and onError and
        // update the error flag.
        dispatcher.listeners.add(this);
    }

    /** Opens the url in a new window on top of the stack. */
    @Override
    public final void openUrl(String url) {
        // Every call adds a fresh view, so repeated opens keep stacking until reset.
        push(new WebView(container.getContext())).webView.loadUrl(url);
    }

    /** Drops every window above the main one, which shows again. */
    @Override
    public final void reset() {
        // Loops over a copy because entries are removed from stack inside the loop; iterating
        // stack directly would throw ConcurrentModificationException.
        for (Entry entry : new ArrayList<>(stack)) {
            if (entry.webView != webView) {
                stack.remove(entry);
                container.removeView(entry.webView);
                // destroy is called after the view leaves the container, and the view must not be
                // used afterwards.
                entry.webView.destroy();
            }
        }
        // Only the main entry is left, so index 0 is that entry.
        showEntry(stack.get(0));
    }

    @Override
    public final boolean hasError() {
        return error;
    }

    /** The main page's error, handed to the screen's page-load listeners. */
    @Override
    public final void showError() {
        dispatcher.onError(LoadError.Main.INSTANCE);
    }

    @Override
    public final Boolean handleUri(Uri uri) {
        return config.telUrlHandler.handleUri(uri);
    }

    @Override
    public final boolean shouldOverrideRequest(WebResourceRequest request) {
        return config.telUrlHandler.shouldOverrideRequest(request);
    }

    @Override
    public final void onPageStarted(String url) {
        // A new page start clears a flag set by an earlier onError, so hasError reflects only the
        // latest load.
        error = false;
    }

    @Override
    public final void onPageFinished(String url) {
    }

    @Override
    public final void onError(LoadError loadError) {
        error = true;
    }

    /** Puts a WebView on top of the stack and shows it. */
    public final Entry push(WebView view) {
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        view.setWebChromeClient(owner.chromeClient);
        // The activity component holds the app's web resources provider (null when the cache is off).
        view.setWebViewClient(new WebContentClient(config, (WebResourcesProvider) platformFeatures.screen.activityComponent.webResourcesProvider));
        // Every view fills the container; visibility, not layout, decides which one is seen.
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Entry entry = new Entry(view);
        stack.add(entry);
        showEntry(entry);
        return entry;
    }

    /** Makes the entry current: it moves to the top of the stack and is the only one visible. */
    public final void showEntry(Entry entry) {
        // Removing first keeps the entry in the list only once and moves it to the end, even when
        // it was already there.
        stack.remove(entry);
        stack.add(entry);
        for (Entry each : stack) {
            each.webView.setVisibility(each == entry ? View.VISIBLE : View.GONE);
        }
        // Every other entry is now GONE and only this one is VISIBLE.
        current = entry;
    }

    /** Drops what the view had loaded and its history, so it starts anew when shown. */
    public final void resetWebView(WebView view) {
        view.stopLoading();
        view.loadUrl("about:blank");
        view.clearHistory();
    }

    /** One WebView of the stack. */
    public static final class Entry {
        /**
         * Entries are compared by reference, both in reset and in showEntry.
         */
        public final WebView webView;

        public Entry(WebView webView) {
            this.webView = webView;
        }
    }
}
