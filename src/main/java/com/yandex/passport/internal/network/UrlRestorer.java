/*
 * Adds a fixed set of query parameters to a web URL opened for an account, and never overrides a
 * parameter the URL already has. restore parses the string once. For the uid, each analytics
 * parameter and the language, it checks the original URI and appends to one builder only the names
 * that are missing.
 */
package com.yandex.passport.internal.network;

import android.content.Context;
import android.net.Uri;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.helper.LocaleHelper;

import java.util.Map;

/**
 * Completes a web URL that the account module opens: the account's uid, the device's analytical
 * ids, the application's id and version and the screen language go into its query.
 */
public final class UrlRestorer {
    public final Context context;
    public final AnalyticsHelper analyticsHelper;
    public final LocaleHelper localeHelper;
    public final ClientCredentials applicationDetails;

    public UrlRestorer(Context context, AnalyticsHelper analyticsHelper, LocaleHelper localeHelper, ClientCredentials applicationDetails) {
        this.context = context;
        this.analyticsHelper = analyticsHelper;
        this.localeHelper = localeHelper;
        this.applicationDetails = applicationDetails;
    }

    public Uri restore(long uid, String url) {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        if (uri.getQueryParameter("uid") == null) {
            builder.appendQueryParameter("uid", String.valueOf(uid));
        }
        // The analytics map is fetched again on every call, using the client key and secret, and
        // every name the caller already set is skipped.
        for (Map.Entry<String, String> entry : this.analyticsHelper.getAnalyticsParams(this.applicationDetails.getKey(), this.applicationDetails.getSecret()).entrySet()) {
            if (uri.getQueryParameter(entry.getKey()) == null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        if (uri.getQueryParameter("lang") == null) {
            // The value is the language code of the first locale of the context that applyLocale
            // returns, for example "en" for an English (United States) locale.
            builder.appendQueryParameter("lang", this.localeHelper.applyLocale(this.context).getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
        return builder.build();
    }
}
