/*
 * Keeps a WebView screen in one of its visual states: the constructor gives the WebView a
 * rectangular outline, and showError swaps the page for an error panel with a message.
 */
package com.yandex.passport.internal.ui.common.web;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import com.yandex.passport.R;

import viewutils.ViewUtils;

import ii.Intrinsics;

public final class WebViewController {
	public final WebViewLayout ui;
	/**
	 * This is always true, so the retry action hides the WebView while the page reloads.
	 */
	public final boolean hideWebViewOnRetry = true;
	public WebViewController(WebViewLayout ui) {
		Intrinsics.checkNotNullParameter("ui", ui);
		this.ui = ui;
		// Clips the WebView to its own bounds as a rounded rectangle with radius 0, which is a
		// plain rectangle sized to the view's current width and height.
		ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
			@Override // android.view.ViewOutlineProvider
			public final void getOutline(View view, Outline outline) {
				Intrinsics.checkNotNullParameter("view", view);
				Intrinsics.checkNotNullParameter("outline", outline);
				int width = view.getWidth();
				int height = view.getHeight();
				WebViewController.this.getClass();
				outline.setRoundRect(0, 0, width, height, 0.0f);
			}
		};
		ui.webView.setOutlineProvider(outlineProvider);
	}
	/**
	 * Takes a string resource id. The error container becomes VISIBLE (0) with that text, while
	 * the progress bar and WebView become GONE (8), so only the error shows.
	 */
	public final void showError(int i) {
		WebViewLayout webViewLayout = this.ui;
		webViewLayout.errorContainer.setVisibility(0);
		View view = webViewLayout.errorContainer.findViewById(R.id.text_error_message);
		Intrinsics.checkNotNullExpressionValue("errorLayout.findViewById(R.id.text_error_message)", view);
		ViewUtils.setText((TextView) view, i);
		webViewLayout.progressBar.setVisibility(8);
		webViewLayout.webView.setVisibility(8);
	}
}
