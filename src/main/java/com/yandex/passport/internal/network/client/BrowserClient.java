/*
 * Builds the URLs that one environment's web pages open at. BaseUrlDispatcher supplies the base
 * URL, and TldResolver picks its domain from a language. frontendUrl uses the UI language from
 * contextUtils. The getters getFrontendBaseUrl, getUrl and getBrowserUrl return it unchanged, and
 * getReturnUrl and getRedirectUri return getReturnUri, so callers expecting any of those names
 * share the same logic.
 */
package com.yandex.passport.internal.network.client;

import android.net.Uri;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.network.BaseUrlDispatcher;

import java.util.Locale;

/**
 * The web pages of one environment that the app opens in a browser or a web view: the frontend
 * in the UI language's domain, the page that closes the web view, the auth session of a track.
 */
public final class BrowserClient {
    public final ClientCredentials credentials;
    public final Environment environment;
    public final BaseUrlDispatcher baseUrlDispatcher;
    public final ContextUtils contextUtils;
    public final AnalyticsHelper deviceIdProvider;
    public final TldResolver tldResolver;
    public final com.yandex.passport.common.common.ClientCredentials applicationDetails;
    public final LocaleHelper localeHelper;
    /**
     * Both providers point at this instance, so their URL and source-app answers come from the
     * methods below.
     */
    public final BrowserClient urlProvider = this;
    public final BrowserClient sourceAppProvider = this;

    public BrowserClient(ClientCredentials credentials, Environment environment, BaseUrlDispatcher baseUrlDispatcher, ContextUtils contextUtils, AnalyticsHelper analyticsHelper, TldResolver tldResolver, com.yandex.passport.common.common.ClientCredentials applicationDetails) {
        this.credentials = credentials;
        this.environment = environment;
        this.baseUrlDispatcher = baseUrlDispatcher;
        this.contextUtils = contextUtils;
        this.deviceIdProvider = analyticsHelper;
        this.tldResolver = tldResolver;
        this.applicationDetails = applicationDetails;
        // localeHelper is null when contextUtils is null. frontendUrl and getSourceApp dereference
        // contextUtils, so they need it non-null.
        this.localeHelper = contextUtils != null ? contextUtils.localeHelper : null;
    }

    public static Uri createUri(String trackId, String host) {
        return new Uri.Builder().scheme("https").encodedAuthority(host).appendEncodedPath("auth/session/").appendQueryParameter("track_id", trackId).build();
    }

    public final String frontendUrl() {
        // The UI language string becomes a Locale, and the static TldResolver.getTld maps it to
        // the domain passed to the dispatcher.
        return this.baseUrlDispatcher.getFrontendUrl(this.environment, TldResolver.getTld(new Locale(this.contextUtils.getUiLanguage())));
    }

    public final String getFrontendBaseUrl() {
        return frontendUrl();
    }

    public final String getUrl() {
        return frontendUrl();
    }

    public final String getBrowserUrl() {
        return frontendUrl();
    }

    public final String getSourceApp() {
        return this.contextUtils.applicationContext.getPackageName();
    }

    /**
     * Uses the language argument rather than the UI language, and appends auth/session/ after any
     * path the frontend URL already has.
     */
    public final Uri buildUri(String trackId, String language) {
        String url = this.baseUrlDispatcher.getFrontendUrl(this.environment, TldResolver.getTld(new Locale(language)));
        return Uri.parse(url).buildUpon().appendEncodedPath("auth/session/").appendQueryParameter("track_id", trackId).build();
    }

    public final Uri getReturnUri() {
        return Uri.parse(this.baseUrlDispatcher.getCloseWebviewUrl(this.environment));
    }

    public final Uri getReturnUrl() {
        return getReturnUri();
    }

    public final Uri getRedirectUri() {
        return getReturnUri();
    }

    /**
     * The phones page of the profile, under the UI-language frontend URL.
     */
    public final Uri getDeleteSmsUrl() {
        return Uri.parse(frontendUrl()).buildUpon().appendEncodedPath("profile/phones").build();
    }
}
