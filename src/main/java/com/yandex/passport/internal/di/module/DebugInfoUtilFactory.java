/*
 * Builds a new DebugInfoUtil on every get() call from five providers, read in the order context,
 * analytics helper, account manager helper, accounts retriever, experiments storage, each cast to
 * the matching constructor parameter.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.util.DebugInfoUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 1 builds the debug info utility.
 */
public final class DebugInfoUtilFactory implements Factory {
    public final Object module;
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final int selector;

    public DebugInfoUtilFactory(Object module, Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, int selector) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        if (module != null) {
            module.getClass();
        }
        // Any selector value reaches the default branch, so the int does not change what is built.
        switch (selector) {
            default:
                // A provider that yields an object of the wrong kind fails here with
                // ClassCastException, before the utility is constructed.
                return new DebugInfoUtil((Context) provider.get(), (AnalyticsHelper) secondProvider.get(), (AndroidAccountManagerHelper) thirdProvider.get(), (AccountsRetriever) fourthProvider.get(), (ExperimentsStorage) fifthProvider.get());
        }
    }
}
