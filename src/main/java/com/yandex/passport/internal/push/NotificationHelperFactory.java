package com.yandex.passport.internal.push;

import android.content.Context;

import com.yandex.passport.common.analytics.IdentifiersProvider;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.report.reporters.WebAmEventReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the notification helper, {@link PushNotifier}.
 */
public final class NotificationHelperFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final int selector;

    public NotificationHelperFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            default:
                return new PushNotifier((Context) provider.get(), (AccountsRetriever) secondProvider.get(), (EventReporter2) thirdProvider.get(), (WebAmEventReporter) fourthProvider.get(), (IdentifiersProvider) fifthProvider.get(), (ClientCredentials) sixthProvider.get(), (PushSubscriber) seventhProvider.get());
        }
    }
}
