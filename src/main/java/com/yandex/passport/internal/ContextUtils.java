/*
 * Supplies the UI language code for the application and builds a lazily computed environment
 * label, "production", "development" or "unknown", from the package certificate of the app's own
 * package. The certificate lookup runs in EnvironmentNameProvider only when the Lazy stored in
 * environmentName$delegate is first read. getUiLanguage and getLanguage read the LocaleHelper
 * properties again on every call.
 */
package com.yandex.passport.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yandex.passport.R;
import com.yandex.passport.internal.entities.PackageCertificate;
import com.yandex.passport.internal.helper.LocaleHelper;

import java.util.Locale;

import app.util2.CompatUtils;
import kotlin.jvm.functions.Function0;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ContextUtils {
    public final Context applicationContext;
    public final Lazy environmentName$delegate;
    public final LocaleHelper localeHelper;

    public ContextUtils(final Context context, LocaleHelper localeHelper) {
        Intrinsics.f("applicationContext", context);
        Intrinsics.f("localeHelper", localeHelper);
        this.applicationContext = context;
        this.localeHelper = localeHelper;
        // The constructor only wraps the provider in a Lazy, and the package manager is not
        // queried until the value is requested.
        this.environmentName$delegate = CompatUtils.synchronizedLazy(new EnvironmentNameProvider());
    }

    private final class EnvironmentNameProvider extends Lambda implements Function0 {
        EnvironmentNameProvider() {
            super(0);
        }

        /**
         * Production is tested before development, so a certificate that reports both yields
         * "production", and one that reports neither yields "unknown".
         */
        @Override
        public final Object invoke() {
            byte[] bytes = PackageCertificate.BYTES;
            PackageManager packageManager = ContextUtils.this.applicationContext.getPackageManager();
            Intrinsics.e("applicationContext.packageManager", packageManager);
            String packageName = ContextUtils.this.applicationContext.getPackageName();
            Intrinsics.e("applicationContext.packageName", packageName);
            PackageCertificate certificate = PackageCertificate.PackageCertificateHelper.forPackage(packageManager, packageName);
            return certificate.isProduction() ? "production" : certificate.isDevelopment() ? "development" : "unknown";
        }
    }

    public final String getUiLanguage() {
        // The resource fallback applies only when no UI locale is configured. Locale.getLanguage
        // returns an empty string rather than null, so a locale with no language makes this method
        // return "" instead of the resource value.
        Locale uiLanguage = this.localeHelper.properties.uiLanguage;
        String string = uiLanguage != null ? uiLanguage.getLanguage() : null;
        if (string == null) {
            string = this.applicationContext.getString(R.string.passport_ui_language);
            Intrinsics.e("applicationContext.getSt\u2026ing.passport_ui_language)", string);
        }
        return string;
    }

    /**
     * Returns the same value as getUiLanguage, including the resource fallback.
     */
    public final String getLanguage() {
        return getUiLanguage();
    }
}
