/*
 * Handles a click on the retry button as a one-argument suspend lambda. It clears the client's
 * load-error flag, shows the progress bar in place of the error panel, and reloads the current
 * page in the WebView.
 */
package com.yandex.passport.internal.ui.common.web;

import android.view.View;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.yandex.passport.internal.ui.common.web.WebViewSlab$setupClicks$1$1", f = "WebViewSlab.kt", l = {}, m = "invokeSuspend")
public final class WebViewRetryAction extends SuspendLambda implements Function1<Object, Object> {
	public final AuthWebViewClient webViewClient;
	public final WebViewSlab slab;
	public final WebViewLayout ui;
	public WebViewRetryAction(AuthWebViewClient webViewClient, WebViewSlab webViewSlab, WebViewLayout ui, Continuation<? super WebViewRetryAction> continuation) {
		super(1, (Continuation) continuation);
		this.webViewClient = webViewClient;
		this.slab = webViewSlab;
		this.ui = ui;
	}
	@Override // hi.Function1
	public final Object invoke(Object obj) {
		Continuation continuation = (Continuation) obj;
		// Each call builds a fresh instance bound to the given continuation, so the fields
		// captured at construction are reused, and runs its body once with Unit.
		return new WebViewRetryAction(this.webViewClient, this.slab, this.ui, continuation).invokeSuspend(Unit.INSTANCE);
	}
	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the resume value carries a failure; otherwise the value is ignored.
		ResultKt.throwOnFailure(obj);
		// The flag is reset before reloading so the new load starts with no error recorded from
		// the failed attempt.
		this.webViewClient.hasLoadError = false;
		WebViewSlab webViewSlab = this.slab;
		WebViewController webViewController = webViewSlab.viewController;
		webViewController.getClass();
		WebViewLayout webViewLayout = webViewController.ui;
		webViewLayout.errorContainer.setVisibility(8);
		webViewLayout.progressBar.setVisibility(0);
		// hideWebViewOnRetry is always true, so the WebView goes GONE (8) and only the progress
		// bar is VISIBLE (0) until the page loads again.
		boolean z = webViewController.hideWebViewOnRetry;
		View view = webViewLayout.webView;
		if (z) {
			view.setVisibility(8);
		} else {
			view.setVisibility(0);
		}
		this.ui.webView.reload();
		return Unit.INSTANCE;
	}
}
