/*
 * Presents a web login page by tying a WebView to the host screen's lifecycle. Loading starts in
 * onWebData: it installs an AuthWebViewClient, configures the WebView settings, binds the retry
 * button, and then loads the page URL. The other lifecycle callbacks forward pause, resume, save
 * and restore to the WebView. They also manage an orientation lock that is held only for web-case
 * data. The lock is released on stop, taken again on resume while the field is still set, and
 * dropped for good on destroy.
 */
package com.yandex.passport.internal.ui.common.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.yandex.passport.R;
import com.yandex.passport.common.url.UrlFormatter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.util.WebViewUtil;

import viewutils.ViewUtils;

import viewdsl.UiSlab;

import slab.BasePresenter;

import logging.DebugLogger;
import logging.LogLevel;

import ii.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class WebViewSlab extends BasePresenter {
	public final Activity activity;
	public final com.yandex.passport.internal.ui.ActivityOrientationController activityOrientationController;
	public final EventReporter2 eventReporter;
	/**
	 * Holds the WEBCASE orientation lock while web-case data is shown; null when no lock is held
	 * or after destroy.
	 */
	public com.yandex.passport.internal.ui.OrientationLock webCaseSession;
	public final WebUrlChecker urlChecker;
	public final WebViewController viewController;
	public final WebViewLayout ui;
	public WebViewSlab(WebViewLayout ui, Activity activity, WebViewController viewController, EventReporter2 eventReporter, WebUrlChecker webUrlChecker, com.yandex.passport.internal.ui.ActivityOrientationController activityOrientationController) {
		super();
		Intrinsics.checkNotNullParameter("ui", ui);
		Intrinsics.checkNotNullParameter("activity", activity);
		Intrinsics.checkNotNullParameter("viewController", viewController);
		Intrinsics.checkNotNullParameter("eventReporter", eventReporter);
		Intrinsics.checkNotNullParameter("urlChecker", webUrlChecker);
		Intrinsics.checkNotNullParameter("activityOrientationController", activityOrientationController);
		this.ui = ui;
		this.activity = activity;
		this.viewController = viewController;
		this.eventReporter = eventReporter;
		this.urlChecker = webUrlChecker;
		this.activityOrientationController = activityOrientationController;
	}
	@Override // e4.BasePresenter
	public final void onStop() {
		super.onStop();
		com.yandex.passport.internal.ui.OrientationLock orientationLock = this.webCaseSession;
		if (orientationLock != null) {
			orientationLock.close();
		}
	}
	@Override // e4.BasePresenter
	public final void onCreate(Bundle bundle) {
		// Runs only when state is restored: the saved page comes back and the WebView is shown
		// with focus, error and progress hidden. A fresh start (null bundle) does nothing here and
		// waits for onWebData.
		if (bundle != null) {
			this.ui.webView.restoreState(bundle);
			WebViewLayout webViewLayout = this.viewController.ui;
			webViewLayout.errorContainer.setVisibility(8);
			webViewLayout.progressBar.setVisibility(8);
			View view = webViewLayout.webView;
			view.setVisibility(0);
			view.requestFocus();
		}
	}
	@Override // e4.BasePresenter
	public final void onDestroy() {
		// The WebView is destroyed before the superclass teardown. The lock is then closed and set
		// to null so no later callback reuses it.
		this.ui.webView.destroy();
		super.onDestroy();
		com.yandex.passport.internal.ui.OrientationLock orientationLock = this.webCaseSession;
		if (orientationLock != null) {
			orientationLock.close();
		}
		this.webCaseSession = null;
	}
	@Override // e4.BasePresenter
	public final void onSaveInstanceState(Bundle bundle) {
		this.ui.webView.saveState(bundle);
	}
	@Override // e4.BasePresenter
	public final UiSlab getUi() {
		return this.ui;
	}
	@Override // e4.BasePresenter
	public final void onPause() {
		this.ui.webView.onPause();
		super.onPause();
	}
	@Override // e4.BasePresenter
	public final void onResume() {
		super.onResume();
		this.ui.webView.onResume();
		// A non-null field means a lock was held before the stop, so the old handle is closed and
		// a new WEBCASE lock is requested in its place.
		if (this.webCaseSession != null) {
			this.webCaseSession.close();
			com.yandex.passport.internal.ui.ActivityOrientationController.OrientationRequest orientationRequest = com.yandex.passport.internal.ui.ActivityOrientationController.OrientationRequest.WEBCASE;
			this.webCaseSession = this.activityOrientationController.request(orientationRequest);
		}
	}
	@Override // e4.BasePresenter
	public final Object onWebData(Object data, Continuation continuation) {
		WebData webData = (WebData) data;
		// The client gets the activity, the data, the view controller, the reporter and the URL
		// checker, and the same client is passed to the retry action below.
		AuthWebViewClient authWebViewClient = new AuthWebViewClient(this.activity, webData, this.viewController, this.eventReporter, this.urlChecker);
		WebViewLayout ui = this.ui;
		WebView webView = ui.webView;
		webView.setWebViewClient(authWebViewClient);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setAllowContentAccess(false);
		// Keeps the default user agent and adds the suffix after a single space, giving "<default
		// agent> <suffix>".
		settings.setUserAgentString(settings.getUserAgentString() + " " + WebViewUtil.userAgentSuffix);
		settings.setDomStorageEnabled(true);
		// software rendering layer
		webView.setLayerType(1, null);
		// Third-party cookies are accepted only for this WebView instance.
		CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		View view = ui.errorContainer.findViewById(R.id.button_retry);
		Intrinsics.checkNotNullExpressionValue("errorLayout.findViewById(R.id.button_retry)", view);
		// The retry button gets a retry action built with a null continuation, bound to the same
		// client so the action can clear its error flag.
		ViewUtils.onClick((Button) view, new WebViewRetryAction(authWebViewClient, this, ui, null));
		com.yandex.passport.internal.ui.OrientationLock orientationLock;
		// Web-case data requests a WEBCASE lock. Any other data closes a lock left from before and
		// clears the field to null.
		if (webData.isWebCase()) {
			com.yandex.passport.internal.ui.ActivityOrientationController.OrientationRequest orientationRequest = com.yandex.passport.internal.ui.ActivityOrientationController.OrientationRequest.WEBCASE;
			orientationLock = this.activityOrientationController.request(orientationRequest);
		} else {
			com.yandex.passport.internal.ui.OrientationLock previousLock = this.webCaseSession;
			if (previousLock != null) {
				previousLock.close();
			}
			orientationLock = null;
		}
		this.webCaseSession = orientationLock;
		// prepare() runs before getUrl(), so both the log line and the load use the URL read after
		// it.
		webData.prepare();
		String url = webData.getUrl();
		DebugLogger debugLogger = DebugLogger.INSTANCE;
		debugLogger.getClass();
		// The formatted URL is built only when debug logging is on.
		if (DebugLogger.isEnabled()) {
			DebugLogger.log(debugLogger, LogLevel.DEBUG, null, "Open url: " + UrlFormatter.format(url), 8);
		}
		String urlToLoad = webData.getUrl();
		ui.webView.loadUrl(urlToLoad);
		return Unit.INSTANCE;
	}
}
