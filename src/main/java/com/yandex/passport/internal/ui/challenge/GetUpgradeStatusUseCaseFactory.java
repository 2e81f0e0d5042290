/*
 * Dagger factory whose get builds a new UpgradeStatusUseCase from six providers, cast in order to
 * the dispatcher provider, the accounts retriever, the complete-status request, the context utils,
 * the upgrade stash updater and the upgrade reporter. The stored selector is read only by the
 * switch in get.
 */
package com.yandex.passport.internal.ui.challenge;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter;
import com.yandex.passport.internal.upgrader.UpgradeStashUpdater;
import com.yandex.passport.internal.upgrader.UpgradeStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 2 builds the use case that gets the account upgrade status.
 */
public final class GetUpgradeStatusUseCaseFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final int selector;

    public GetUpgradeStatusUseCaseFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // There is only a default branch, so every selector value builds the same use case.
        switch (selector) {
            default:
                // The provider order must match the constructor; a mismatch fails at get time with
                // a ClassCastException, and each call returns a new instance.
                return new UpgradeStatusUseCase((DispatcherProvider) provider.get(), (AccountsRetriever) secondProvider.get(), (CompleteStatusRequest) thirdProvider.get(), (ContextUtils) fourthProvider.get(), (UpgradeStashUpdater) fifthProvider.get(), (AccountUpgradeReporter) sixthProvider.get());
        }
    }
}
