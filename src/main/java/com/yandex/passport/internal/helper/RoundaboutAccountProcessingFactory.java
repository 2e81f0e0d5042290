/*
 * Serves two bindings from one class. The four-argument constructor takes its id from the caller,
 * while the module constructor fixes id 0. get builds a new object each time, chosen by that id
 * alone.
 */
package com.yandex.passport.internal.helper;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.di.module.ModuleHolder;
import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.sloth.smartlock.GoogleApiClientSmartLockInterface;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutProcessor;

import javax.inject.Provider;

/**
 * Two graph bindings under one name, chosen by id: 2 is the roundabout's account processing, the
 * module form is the smart-lock interface that the credential performers share.
 */
public final class RoundaboutAccountProcessingFactory implements dagger.internal.Factory {
    public final int id;
    public final ModuleHolder module;
    public final Provider first;
    public final Provider second;
    public final Provider third;

    public RoundaboutAccountProcessingFactory(ModuleHolder module, Provider eventReporter, Provider context) {
        this.id = 0;
        this.module = module;
        this.first = eventReporter;
        this.second = context;
        // The module form has no third provider, and only the id 2 branch reads third.
        this.third = null;
    }

    public RoundaboutAccountProcessingFactory(Provider dispatchers, Provider adapter, Provider reporter, int id) {
        this.id = id;
        this.module = null;
        this.first = dispatchers;
        this.second = adapter;
        this.third = reporter;
    }

    @Override
    public final Object get() {
        // Only id 2 builds the RoundaboutProcessor, from the dispatchers, adapter and reporter
        // providers.
        if (id == 2) {
            return new RoundaboutProcessor((DispatcherProvider) first.get(), (RoundaboutAdapter) second.get(),
                    (AccountReporter) third.get());
        }
        // Every other id lands here and reads only first, cast to EventReporter2.
        return new GoogleApiClientSmartLockInterface((EventReporter2) first.get());
    }
}
