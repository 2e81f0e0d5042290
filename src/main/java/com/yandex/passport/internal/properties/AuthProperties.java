/*
 * Immutable set of host settings for the account module, created by the long constructor or by
 * Builder, which fills only some of them. The constructor stores most values as given but replaces
 * a null OkHttp builder and null URL overrides with fresh defaults. It always leaves
 * clientTokenParam null and clientTokenExtra empty. Credentials are looked up per Environment in
 * credentialsMap, either directly or through a Credentials wrapper around these properties.
 */
package com.yandex.passport.internal.properties;

import com.yandex.passport.api.PassportLogger;
import com.yandex.passport.api.limited.ValueProvider;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.credentials.Credentials3;
import com.yandex.passport.internal.network.BaseUrlOverrides;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * What the host app configures for the account module: client credentials per environment,
 * analytics ids, legal URLs, backend host and URL overrides.
 */
public final class AuthProperties {
    /**
     * Both maps are kept by reference, not copied, so later changes to a map that was passed in
     * show up here.
     */
    public final Map<Environment, ClientCredentials> credentialsMap;
    public final Map<Environment, ClientCredentials> masterCredentialsMap;
    public final String applicationPackageName;
    public final String applicationVersion;
    public final String applicationClid;
    public final String deviceGeoLocation;
    public final OkHttpClient.Builder okHttpClientBuilder;
    public final String backendHost;
    public final String userAgreementUrl;
    public final String privacyPolicyUrl;
    public final Locale preferredLocale;
    public final Locale uiLanguage;
    public final PassportLogger logger;
    public final String webAmUrl;
    public final String analyticsDeviceId;
    public final String analyticsClientId;
    public final BaseUrlOverrides baseUrlOverrides;
    public final Boolean ssoOverride;
    public final String clientTokenParam;
    public final Map<String, String> clientTokenExtra;
    /** The host's two-factor OTP source; none is configured, so it gives no password. */
    public final ValueProvider settings = () -> null;

    public AuthProperties(Map<Environment, ClientCredentials> credentialsMap, Map<Environment, ClientCredentials> masterCredentialsMap,
            String applicationPackageName, String applicationVersion, String applicationClid, String deviceGeoLocation,
            OkHttpClient.Builder okHttpClientBuilder, String backendHost, String userAgreementUrl, String privacyPolicyUrl,
            Locale preferredLocale, Locale uiLanguage, PassportLogger logger, String webAmUrl, String analyticsDeviceId,
            String analyticsClientId, BaseUrlOverrides baseUrlOverrides, Boolean ssoOverride) {
        this.credentialsMap = credentialsMap;
        this.masterCredentialsMap = masterCredentialsMap;
        this.applicationPackageName = applicationPackageName;
        this.applicationVersion = applicationVersion;
        this.applicationClid = applicationClid;
        this.deviceGeoLocation = deviceGeoLocation;
        // A null builder becomes a new default OkHttpClient.Builder, so okHttpClientBuilder is
        // never null.
        this.okHttpClientBuilder = okHttpClientBuilder != null ? okHttpClientBuilder : new OkHttpClient.Builder();
        this.backendHost = backendHost;
        this.userAgreementUrl = userAgreementUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.preferredLocale = preferredLocale;
        this.uiLanguage = uiLanguage;
        this.logger = logger;
        this.webAmUrl = webAmUrl;
        this.analyticsDeviceId = analyticsDeviceId;
        this.analyticsClientId = analyticsClientId;
        // A null value likewise becomes an empty override map, so baseUrlOverrides is never null.
        this.baseUrlOverrides = baseUrlOverrides != null ? baseUrlOverrides : new BaseUrlOverrides(new LinkedHashMap());
        this.ssoOverride = ssoOverride;
        this.clientTokenParam = null;
        this.clientTokenExtra = Collections.emptyMap();
    }

    /** The app's own client credentials of the environment, or null when none are configured. */
    public ClientCredentials getCredentials(Environment environment) {
        return this.credentialsMap.get(environment);
    }

    /** The configured credentials of the environment, else the built-in ones. */
    public ClientCredentials getClientCredentials(Environment environment) {
        // Makes a new Credentials around these properties on every call.
        return new Credentials(this).forEnvironment(environment);
    }

    public static final class Builder {
        /**
         * Holds one credential entry per Environment in insertion order; build hands these very
         * maps to the properties, so later puts to the builder still reach them.
         */
        public final LinkedHashMap<Environment, ClientCredentials> credentialsMap = new LinkedHashMap<>();
        public final LinkedHashMap<Environment, ClientCredentials> masterCredentialsMap = new LinkedHashMap<>();
        public String packageName;
        public String packageVersion;
        public String clid;
        public String geoLocation;
        public OkHttpClient.Builder okHttpClientBuilder;
        public String userAgreementUrl;
        public String privacyPolicyUrl;
        public PassportLogger logger;
        public BaseUrlOverrides baseUrlOverrides;

        /**
         * A second call for the same environment replaces the earlier entry; both strings go to
         * Credentials3 unchanged.
         */
        public Builder setCredentials(Environment environment, String encryptedId, String encryptedSecret) {
            this.credentialsMap.put(environment, new Credentials3(encryptedId, encryptedSecret));
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setPackageVersion(String packageVersion) {
            this.packageVersion = packageVersion;
            return this;
        }

        public Builder setClid(String clid) {
            this.clid = clid;
            return this;
        }

        public Builder setGeoLocation(String geoLocation) {
            this.geoLocation = geoLocation;
            return this;
        }

        public AuthProperties build() {
            // Arguments follow the constructor's order. backendHost, both locales, webAmUrl, the
            // analytics ids and ssoOverride are always null when built this way, and the
            // constructor replaces a null OkHttp builder or override map.
            return new AuthProperties(this.credentialsMap, this.masterCredentialsMap, this.packageName, this.packageVersion,
                    this.clid, this.geoLocation, this.okHttpClientBuilder, null, this.userAgreementUrl, this.privacyPolicyUrl, null, null,
                    this.logger, null, null, null, this.baseUrlOverrides, null);
        }
    }
}
