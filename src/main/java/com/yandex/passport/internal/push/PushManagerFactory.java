/*
 * Acts as a Dagger factory and constructs a new GreatAgainPushSubscriptionManager on every get()
 * call from eleven injected providers. The constructor only stores the providers, and nothing is
 * resolved until get(). get() asks each provider once, left to right in the manager's constructor
 * order, and passes the values straight through. A provider may return a fresh or a shared object,
 * so managers built by separate get() calls may share collaborators.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.database.ExtraUidsForPushSubscriptionDao;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.report.reporters.WebAmEventReporter;
import com.yandex.passport.internal.dao.PushSubscriptionDao;
import com.yandex.passport.internal.util.Sha256Base64Hasher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushManagerFactory implements Factory {
    public final Provider<AuthProperties> propertiesProvider;
    public final Provider<PushSettings> settingsProvider;
    public final Provider<AccountsRetriever> accountsProvider;
    public final Provider<PushSubscriptionDao> pushDaoProvider;
    public final Provider<ExtraUidsForPushSubscriptionDao> extraUidsForPushSubscriptionDaoProvider;
    /**
     * Supplies the Sha256Base64Hasher, which is passed as the manager's sixth argument.
     */
    public final Provider<Sha256Base64Hasher> pushUtilsProvider;
    public final Provider<PushSubscriber> pushSubscriberProvider;
    public final Provider<CurrentAccountProvider> currentAccountProviderProvider;
    public final Provider<WebAmEventReporter> webAmEventReporterProvider;
    /**
     * Supplies the PassportDatabaseHelper, which is passed as the tenth argument, just before the
     * FlagRepository.
     */
    public final Provider<PassportDatabaseHelper> passportDatabaseHelperProvider;
    public final Provider<FlagRepository> flagRepositoryProvider;

    /**
     * Stores each provider without a null check. A null one only surfaces as a
     * NullPointerException when get() runs.
     */
    public PushManagerFactory(
            Provider<AuthProperties> propertiesProvider,
            Provider<PushSettings> settingsProvider,
            Provider<AccountsRetriever> accountsProvider,
            Provider<PushSubscriptionDao> pushDaoProvider,
            Provider<ExtraUidsForPushSubscriptionDao> extraUidsForPushSubscriptionDaoProvider,
            Provider<Sha256Base64Hasher> pushUtilsProvider,
            Provider<PushSubscriber> pushSubscriberProvider,
            Provider<CurrentAccountProvider> currentAccountProviderProvider,
            Provider<WebAmEventReporter> webAmEventReporterProvider,
            Provider<PassportDatabaseHelper> passportDatabaseHelperProvider,
            Provider<FlagRepository> flagRepositoryProvider
    ) {
        this.propertiesProvider = propertiesProvider;
        this.settingsProvider = settingsProvider;
        this.accountsProvider = accountsProvider;
        this.pushDaoProvider = pushDaoProvider;
        this.extraUidsForPushSubscriptionDaoProvider = extraUidsForPushSubscriptionDaoProvider;
        this.pushUtilsProvider = pushUtilsProvider;
        this.pushSubscriberProvider = pushSubscriberProvider;
        this.currentAccountProviderProvider = currentAccountProviderProvider;
        this.webAmEventReporterProvider = webAmEventReporterProvider;
        this.passportDatabaseHelperProvider = passportDatabaseHelperProvider;
        this.flagRepositoryProvider = flagRepositoryProvider;
    }
    
    @Override
    public final Object get() {
        return new GreatAgainPushSubscriptionManager(
                this.propertiesProvider.get(),
                this.settingsProvider.get(),
                this.accountsProvider.get(),
                this.pushDaoProvider.get(),
                this.extraUidsForPushSubscriptionDaoProvider.get(),
                this.pushUtilsProvider.get(),
                this.pushSubscriberProvider.get(),
                this.currentAccountProviderProvider.get(),
                this.webAmEventReporterProvider.get(),
                this.passportDatabaseHelperProvider.get(),
                this.flagRepositoryProvider.get()

        );
    }
}
