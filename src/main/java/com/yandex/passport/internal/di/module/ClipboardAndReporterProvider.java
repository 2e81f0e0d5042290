/*
 * Dagger factory with two bindings keyed by type. Type 0 looks up the system ClipboardManager
 * through the provided Context; any other value passes the provided MetricaEventReporter through
 * unchanged. The module is only dereferenced and adds nothing to either result.
 */
package com.yandex.passport.internal.di.module;

import android.content.ClipboardManager;
import android.content.Context;

import com.yandex.passport.internal.report.MetricaEventReporter;

public final class ClipboardAndReporterProvider implements dagger.internal.Factory {
    // Selects which binding get() provides
    public final int type;
    public final ServiceModule module;
    public final javax.inject.Provider provider;

    public ClipboardAndReporterProvider(ServiceModule serviceModule, javax.inject.Provider provider, int i) {
        this.type = i;
        this.module = serviceModule;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.type;
        ServiceModule serviceModule = this.module;
        javax.inject.Provider provider = this.provider;
        switch (i) {
            case 0:
                Context context = (Context) provider.get();
                serviceModule.getClass();
                ii.l_2.f("context", context);
                // ContextCompat.getSystemService looks the service up by class and can return null
                // when no matching service exists.
                return (ClipboardManager) androidx.core.content.ContextCompat.getSystemService(context, ClipboardManager.class);
            default:
                MetricaEventReporter metricaEventReporter = (MetricaEventReporter) provider.get();
                serviceModule.getClass();
                ii.l_2.f("metricaReporter", metricaEventReporter);
                // Returned as is, so this binding yields whatever instance the provider itself
                // supplies.
                return metricaEventReporter;
        }
    }
}
