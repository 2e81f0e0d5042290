/*
 * Reads the social configuration and the master token from the case data. The bind URL is built
 * once, in the constructor, from the social base URL for the environment's client. WebViewActivity
 * loads that URL with the OAuth header returned by getHeaders. handleUrl ends the activity with
 * RESULT_OK and no data.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import android.app.Activity;
import android.net.Uri;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.network.client.BrowserClient;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

import java.util.Collections;
import java.util.Map;

/**
 * Binds the provider under "social-provider" to the account whose master token is under
 * "master-token": the social broker's bind page, authorized by that token; reaching the return
 * URL means the profile is bound.
 */
public final class AccountWebCase extends WebCase {
    public final String url;
    public final Uri returnUrl;
    public final String masterToken;

    public AccountWebCase(WebCaseParams params) {
        SocialConfiguration configuration = params.data.getParcelable("social-provider");
        String masterToken = params.data.getString("master-token");
        // Both keys are required. When no data was given, WebViewActivity passes an empty bundle,
        // and that case ends in this exception.
        if (configuration == null || masterToken == null) {
            throw new IllegalStateException("social-provider or master-token is missing");
        }
        this.masterToken = masterToken;
        BrowserClient client = params.clientChooser.getClient(params.environment);
        this.returnUrl = client.getReturnUri();
        // The path broker/bind is appended as given. Then come provider, consumer and retpath,
        // scope when it is set, then each extra parameter. appendQueryParameter encodes each
        // value, so the return URI arrives escaped inside retpath.
        Uri.Builder builder = Uri.parse(client.baseUrlDispatcher.getSocialUrl(params.environment)).buildUpon()
                .appendEncodedPath("broker/bind")
                .appendQueryParameter("provider", configuration.getProviderCode())
                .appendQueryParameter("consumer", client.credentials.getDecryptedClientId())
                .appendQueryParameter("retpath", this.returnUrl.toString());
        if (configuration.scope != null) {
            builder.appendQueryParameter("scope", configuration.scope);
        }
        // Extra parameters are appended, not merged, so a key already added, such as scope, would
        // appear twice.
        for (Map.Entry<String, String> param : configuration.extraQueryParams.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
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
    public Map<String, String> getHeaders() {
        // The page load is authorized by the master token, sent as OAuth followed by the token in
        // the Ya-Consumer-Authorization header.
        return Collections.singletonMap("Ya-Consumer-Authorization", "OAuth " + this.masterToken);
    }

    @Override
    public void handleUrl(WebViewActivity webViewActivity, Uri uri) {
        // The uri is not inspected: any navigation this case took over ends the activity with
        // RESULT_OK and no result data.
        webViewActivity.setResult(Activity.RESULT_OK);
        webViewActivity.finish();
    }
}
