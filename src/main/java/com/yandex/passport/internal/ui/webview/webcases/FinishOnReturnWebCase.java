/*
 * Describes a web view step that opens a URL given in the launch bundle and ends the activity once
 * navigation reaches the return URI. The constructor reads the bundle and asks the client chooser
 * for the return URI of the given environment; handleUrl then checks each loaded URI against it
 * with matchesUri. The title is always empty.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

public final class FinishOnReturnWebCase extends WebCase {
   public final String url;
   public final Uri returnUri;

   public FinishOnReturnWebCase(WebCaseParams params) {
      super();
      Environment environment = params.environment;
      ClientChooser clientChooser = params.clientChooser;
      BaseBundle data = params.data;
      String url = data.getString("url");
      if (url != null) {
         this.url = url;
         this.returnUri = clientChooser.getClient(environment).getReturnUri();
      } else {
         // A missing "url" entry fails construction, so no instance ever holds a null url.
         throw new IllegalStateException("url is missing".toString());
      }
   }

   @Override
   public Uri getReturnUrl() {
      return this.returnUri;
   }

   @Override
   public String getUrl() {
      return this.url;
   }

   @Override
   public String getTitle(Resources resources) {
      return "";
   }

   @Override
   public void handleUrl(WebViewActivity webViewActivity, Uri uri) {
      // Close the web view with a success result once the return URL is reached.
      if (matchesUri(uri, this.returnUri)) {
         webViewActivity.setResult(-1);
         webViewActivity.finish();
      }

   }
}
