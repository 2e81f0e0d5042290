/*
 * Builds the address of the frontend's restoration page for one environment and, when the web view
 * reaches the return URL, ends the activity with the cookies left there. The constructor computes
 * both URLs once. WebCase's default shouldOverrideUrl compares each navigation with getReturnUrl,
 * and a match leads to handleUrl.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import android.net.Uri;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.client.BrowserClient;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

/**
 * The password screen's "forgot password": the frontend's restoration page for the login under
 * "key-login"; once it comes back to the return URL, its session cookie logs the user in.
 */
public final class LoginWebCase extends WebCase {
    public final Environment environment;
    public final String url;
    public final Uri returnUrl;

    public LoginWebCase(WebCaseParams params) {
        this.environment = params.environment;
        BrowserClient client = params.clientChooser.getClient(params.environment);
        this.returnUrl = client.getReturnUri();
        Uri.Builder builder = Uri.parse(client.frontendUrl()).buildUpon().appendEncodedPath("restoration");
        String login = params.data.getString("key-login");
        // Without a login the page opens with no login filled in; retpath is added in both cases
        // and last, so it always ends the query.
        if (login != null) {
            builder.appendQueryParameter("login", login);
        }
        this.url = builder.appendQueryParameter("retpath", this.returnUrl.toString()).build().toString();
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
        // The navigated uri is not read: cookies are looked up for the stored return URL instead.
        finishWithCookie(webViewActivity, this.environment, this.returnUrl);
    }
}
