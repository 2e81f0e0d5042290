/*
 * Resolves the application identity that requests carry, preferring values from AuthProperties and
 * falling back to the running package. For ClientCredentials, getKey and getSecret simply return
 * that package name and version.
 */
package com.yandex.passport.internal.common;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.properties.AuthProperties;

/**
 * The calling application's id (package name) and version that backend requests carry; the
 * properties may name others in their place.
 */
public final class ApplicationDetailsProviderImpl implements ClientCredentials {
    public final Context context;
    public final AuthProperties properties;

    public ApplicationDetailsProviderImpl(Context context, AuthProperties properties) {
        this.context = context;
        this.properties = properties;
    }

    public final String getPackageName() {
        String packageName = this.properties.applicationPackageName;
        // A null property falls back to the context's own package name.
        return packageName != null ? packageName : this.context.getPackageName();
    }

    public final String getVersion() {
        String version = this.properties.applicationVersion;
        if (version != null) {
            return version;
        }
        try {
            // Looks up the running app's own package, never an overriding applicationPackageName,
            // so the fallback version always belongs to this app.
            String versionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
            // Never returns null: a missing versionName and a NameNotFoundException both give an
            // empty string.
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public final String getKey() {
        return getPackageName();
    }

    @Override
    public final String getSecret() {
        return getVersion();
    }
}
