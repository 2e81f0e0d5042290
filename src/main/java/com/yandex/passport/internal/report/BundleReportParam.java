package com.yandex.passport.internal.report;

import android.os.Bundle;
import collections.CollectionFunctions;

public final class BundleReportParam implements ReportParameter {
    public final String value;

    public BundleReportParam(Bundle bundle) {
        // Joins every bundle key as 'key': 'value' separated by ", "; a null bundle reports
        // "null".
        this.value = bundle != null ? CollectionFunctions.joinToString(bundle.keySet(), ", ", null, null, new BundleEntryFormatter(bundle), 30) : "null";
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
