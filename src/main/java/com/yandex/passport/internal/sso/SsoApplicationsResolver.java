/*
 * resolve asks PackageManager for every receiver of ACTION_SSO_ANNOUNCEMENT and wraps each package
 * with its certificate. It keeps a package when it is not this app, is not already kept and passes
 * isTrusted. isAllowed runs the same certificate test for one package named by the caller. Both
 * compare against this app's own certificate, read again on every check.
 */
package com.yandex.passport.internal.sso;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.entities.PackageCertificate;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the other apps on the device that take part in single sign-on: those that listen for the
 * SSO announcement and are signed like this app (or with a trusted certificate).
 */
public final class SsoApplicationsResolver {
    public static final String ACTION_SSO_ANNOUNCEMENT = "com.yandex.passport.action.SSO_ANNOUNCEMENT";

    public final Context context;
    public final EventReporter2 eventReporter;

    public SsoApplicationsResolver(Context context, EventReporter2 eventReporter) {
        this.context = context;
        this.eventReporter = eventReporter;
    }

    public final List<SsoApplication> resolve() {
        PackageManager packageManager = this.context.getPackageManager();
        ArrayList<SsoApplication> applications = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryBroadcastReceivers(new Intent(ACTION_SSO_ANNOUNCEMENT), 0)) {
            // A package with several matching receivers appears several times; the contains check,
            // which compares package names, keeps only the first.
            String packageName = info.activityInfo.packageName;
            // The certificate is read before the tests below, even for this app's own package,
            // which is then skipped.
            SsoApplication application = new SsoApplication(packageName,
                    PackageCertificate.PackageCertificateHelper.forPackage(packageManager, packageName));
            if (!packageName.equals(this.context.getPackageName()) && !applications.contains(application)
                    && isTrusted(application.certificate)) {
                applications.add(application);
            }
        }
        return applications;
    }

    public final boolean isAllowed(String packageName) {
        // Uses fromPackage where resolve uses forPackage; an IllegalStateException from the lookup
        // is reported as IS_TRUSTED_ERROR and the package is refused.
        try {
            PackageManager packageManager = this.context.getPackageManager();
            return isTrusted(PackageCertificate.PackageCertificateHelper.fromPackage(packageManager, packageName));
        } catch (IllegalStateException e) {
            this.eventReporter.analyticsTracker.trackError(AnalyticsEvent.SsoEvent.IS_TRUSTED_ERROR, e);
            return false;
        }
    }

    private boolean isTrusted(PackageCertificate certificate) {
        PackageCertificate own = PackageCertificate.PackageCertificateHelper.forPackage(this.context.getPackageManager(),
                this.context.getPackageName());
        return certificate.isTrusted() || certificate.matches(own);
    }
}
