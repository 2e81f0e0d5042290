/*
 * Serves two bindings of the service module through one switch. The three providers mean different
 * things per type: for 0 they yield the internal reporter, experiments storage and context utils;
 * for 1 the context, clock and experiments filter. Each branch reads all three providers first,
 * then touches the module, then builds its object.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.flags.experiments.ExcluderHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.report.MetricaEventReporter;

/**
 * One class serves two bindings of the service module; the int passed to the constructor picks
 * which object get() returns: 0 the analytics tracker, 1 the experiments holder.
 */
public final class ExperimentsHolderAndTrackerFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    public final javax.inject.Provider provider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    /**
     * Fixed at construction; it must match the kinds of the three providers or the casts in get()
     * throw ClassCastException.
     */
    public final int type;

    public ExperimentsHolderAndTrackerFactory(ServiceModule serviceModule, javax.inject.Provider provider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, int i) {
        this.module = serviceModule;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.type = i;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                IReporterInternal reporterInternal = (IReporterInternal) this.provider.get();
                ExperimentsStorage experimentsHolder = (ExperimentsStorage) this.secondProvider.get();
                ContextUtils contextUtils = (ContextUtils) this.thirdProvider.get();
                // This runs after the providers are read; a null module throws
                // NullPointerException here, before any object is built.
                this.module.getClass();
                ii.l_2.f("reporterInternal", reporterInternal);
                ii.l_2.f("experimentsHolder", experimentsHolder);
                ii.l_2.f("contextUtils", contextUtils);
                // The tracker is built over a MetricaEventReporter that wraps the internal
                // reporter.
                return new AnalyticsTracker(new MetricaEventReporter(reporterInternal));
            case 1:
                Context context = (Context) this.provider.get();
                TimeUtils clock = (TimeUtils) this.secondProvider.get();
                ExcluderHolder experimentsFilter = (ExcluderHolder) this.thirdProvider.get();
                this.module.getClass();
                ii.l_2.f("context", context);
                ii.l_2.f("clock", clock);
                ii.l_2.f("experimentsFilter", experimentsFilter);
                // The storage keeps its data in the private shared preferences file named
                // experiments, opened through the given context, so instances from separate get()
                // calls work on the same file.
                return new ExperimentsStorage(clock, context.getSharedPreferences("experiments", Context.MODE_PRIVATE), experimentsFilter);
            default:
                // Any type other than 0 or 1, such as 2, fails at once with the type as the error
                // detail.
                throw new AssertionError(this.type);
        }
    }
}
