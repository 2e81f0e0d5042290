/*
 * Report parameter named "bundle" whose value renders the bundle's entries once, at construction,
 * with BundleEntryFormatter and joins them with ", ".
 */
package com.yandex.passport.internal.report;

import android.os.Bundle;
import kotlin.collections.CollectionsKt;

public final class BundleReportParam implements ReportParameter {
    public final String value;

    public BundleReportParam(Bundle bundle) {
        // A null bundle yields the literal "null". The limit of -1 means no truncation, so the
        // "..." marker is never added, and entry order follows keySet iteration.
        this.value = bundle != null ? CollectionsKt.joinToString(bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(bundle)) : "null";
    }

    @Override
    public final String getName() {
        return "bundle";
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}
