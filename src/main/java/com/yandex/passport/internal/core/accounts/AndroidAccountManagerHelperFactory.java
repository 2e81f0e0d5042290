/*
 * Builds the account manager helper from a module object and seven providers, all of them read
 * afresh on each get.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import com.yandex.passport.internal.storage.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the helper around the system account manager.
 */
public final class AndroidAccountManagerHelperFactory implements Factory {
    /**
     * This is only checked for null in get; no member of it is called.
     */
    public final Object module;
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;

    public AndroidAccountManagerHelperFactory(Object module, Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    @Override
    public final Object get() {
        // getClass throws NullPointerException when module is null, so a missing module fails
        // before any provider is asked.
        module.getClass();
        // Arguments are fetched left to right: context, IconBinder, reporter, preferences, clock,
        // tombstone manager, and then the seventh provider passed as a plain Object. Any
        // mismatched type throws ClassCastException at its cast.
        return new AndroidAccountManagerHelper((Context) provider.get(), (IconBinder) secondProvider.get(), (EventReporter2) thirdProvider.get(), (PreferenceStorage) fourthProvider.get(), (TimeUtils) fifthProvider.get(), (MasterTokenTombstoneManager) sixthProvider.get(), (Object) seventhProvider.get());
    }
}
