/*
 * Builds the frontend's social start URL from the environment's browser client and the caller's
 * bundle, then waits for the return URL as the login case does. The return URL is fetched once and
 * serves both as the retpath value and as what WebCase's default shouldOverrideUrl matches. On a
 * match, handleUrl ends the activity through finishWithCookie.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import android.net.Uri;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.network.client.BrowserClient;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

/**
 * Social login inside the web view: the frontend's social start page for the provider under
 * "social-provider" (and the native application under "native-application", if any); once it
 * comes back to the return URL, its session cookie logs the user in.
 */
public final class SocialWebCase extends WebCase {
    public final Environment environment;
    public final String url;
    public final Uri returnUrl;

    public SocialWebCase(WebCaseParams params) {
        this.environment = params.environment;
        SocialConfiguration configuration = params.data.getParcelable("social-provider");
        // The provider is required, so a bundle without it fails here with IllegalStateException;
        // the native application is optional.
        if (configuration == null) {
            throw new IllegalStateException("social-provider is missing");
        }
        BrowserClient client = params.clientChooser.getClient(params.environment);
        this.returnUrl = client.getReturnUri();
        // Parameters follow the order appended: consumer is the client's decrypted id, provider is
        // the configuration's code, then retpath, and place and display with fixed values;
        // application, when present, comes last.
        Uri.Builder builder = Uri.parse(client.frontendUrl()).buildUpon()
                .appendEncodedPath("auth/social/start")
                .appendQueryParameter("consumer", client.credentials.getDecryptedClientId())
                .appendQueryParameter("provider", configuration.getProviderCode())
                .appendQueryParameter("retpath", this.returnUrl.toString())
                .appendQueryParameter("place", "query")
                .appendQueryParameter("display", "touch");
        String application = params.data.getString("native-application");
        if (application != null) {
            builder.appendQueryParameter("application", application);
        }
        this.url = builder.build().toString();
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public Uri getReturnUrl() {
        return this.returnUrl;
    }

    @Override
    public void handleUrl(WebViewActivity webViewActivity, Uri uri) {
        // As in LoginWebCase, the uri is ignored and the cookies are read for the stored return
        // URL.
        finishWithCookie(webViewActivity, this.environment, this.returnUrl);
    }
}
