/*
 * Appends the shared backend query parameters to either a request builder or an Android Uri
 * builder. Both overloads write the same names in the same order, so requests built either way
 * carry matching parameters.
 */
package com.yandex.passport.internal.network;

import android.net.Uri;

import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.network.RequestBuilder;

/**
 * Adds the query parameters that every backend request carries: the device's analytical ids and
 * the calling application's id and version.
 */
public final class CommonBackendQuery {
    public final AnalyticalIdentifiers identifiers;
    public final ClientCredentials applicationDetails;

    public CommonBackendQuery(AnalyticalIdentifiers identifiers, ClientCredentials applicationDetails) {
        this.identifiers = identifiers;
        this.applicationDetails = applicationDetails;
    }

    public void applyTo(RequestBuilder builder) {
        // Device id and uuid are optional: when one is null its parameter is left out entirely
        // rather than sent empty.
        if (this.identifiers.deviceId != null) {
            builder.addQueryParameter("device_id", this.identifiers.deviceId);
        }
        if (this.identifiers.uuid != null) {
            builder.addQueryParameter("uuid", this.identifiers.uuid);
        }
        // These three are always added, so applicationDetails must be non-null before applyTo is
        // called.
        builder.addQueryParameter("app_id", this.applicationDetails.getKey());
        builder.addQueryParameter("app_version_name", this.applicationDetails.getSecret());
        builder.addQueryParameter("app_platform", "android");
    }

    /**
     * Same steps as the RequestBuilder overload, using appendQueryParameter, which encodes each
     * value into the URI.
     */
    public void applyTo(Uri.Builder builder) {
        if (this.identifiers.deviceId != null) {
            builder.appendQueryParameter("device_id", this.identifiers.deviceId);
        }
        if (this.identifiers.uuid != null) {
            builder.appendQueryParameter("uuid", this.identifiers.uuid);
        }
        builder.appendQueryParameter("app_id", this.applicationDetails.getKey());
        builder.appendQueryParameter("app_version_name", this.applicationDetails.getSecret());
        builder.appendQueryParameter("app_platform", "android");
    }
}
