/*
 * Builds the corrupted-account repairer from four providers each time get is called.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.network.client.ClientChooser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the repairer of corrupted accounts.
 */
public final class CorruptedAccountRepairerFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    /**
     * Only a default branch exists, so 0 and every other value build the repairer.
     */
    public final int selector;

    public CorruptedAccountRepairerFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            default:
                // The order is updater, client chooser, account database helper, reporter. A
                // provider of another type throws ClassCastException at its cast.
                return new CorruptedAccountRepairer((AccountsUpdater) provider.get(), (ClientChooser) secondProvider.get(), (AccountDatabaseHelper) thirdProvider.get(), (EventReporter2) fourthProvider.get());
        }
    }
}
