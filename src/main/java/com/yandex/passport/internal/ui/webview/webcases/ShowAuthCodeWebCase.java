/*
 * Describes a web view step that only displays a page: the URL comes from the launch bundle's
 * "web-view-url" entry, shouldOverrideUrl always answers false and handleUrl does nothing for any
 * URI. Asking it for a return URL throws IllegalStateException, so callers must not do so.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import android.net.Uri;
import android.os.BaseBundle;

import com.yandex.passport.internal.ui.webview.WebViewActivity;

import logging.DebugLogger;

public final class ShowAuthCodeWebCase extends WebCase {
   public final String url;

   public ShowAuthCodeWebCase(WebCaseParams params) {
      super();
      BaseBundle data = params.data;
      String webViewUrl = data.getString("web-view-url");
      String url = webViewUrl;
      // A missing entry does not fail construction, unlike the url check in FinishOnReturnWebCase;
      // the log line is written only when debug logging is enabled.
      if (webViewUrl == null) {
         // Fall back to a default page when no URL was passed in.
         url = "https://portal.example/";
         if (DebugLogger.isEnabled()) {
            DebugLogger.debug("Missing webview url. Did you miss to bundle it?");
         }
      }

      this.url = url;
   }

   @Override
   public boolean shouldOverrideUrl(WebViewActivity webViewActivity, Uri uri) {
      return false;
   }

   @Override
   public void handleUrl(WebViewActivity webViewActivity, Uri uri) {
   }

   @Override
   public Uri getReturnUrl() {
      throw new IllegalStateException("returnUrl is not applicable for ShowAuthCodeWebCase".toString());
   }

   @Override
   public String getUrl() {
      return this.url;
   }
}
