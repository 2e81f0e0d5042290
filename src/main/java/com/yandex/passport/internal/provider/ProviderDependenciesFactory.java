/*
 * Acts as a Dagger factory and builds a new ProviderDependencies on every get() call. It keeps one
 * javax.inject.Provider per dependency. Twenty-one of them come through the constructor, and the
 * PushHelper one is read from a static holder. The constructor only stores providers. get() asks
 * each of them for a value once, in a fixed order, and passes the results by position to the
 * ProviderDependencies constructor. Each provider decides whether it returns a fresh object or a
 * shared one, so two get() results may share some collaborators.
 */
package com.yandex.passport.internal.provider;

import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.autologin.AutoLoginController;
import com.yandex.passport.internal.core.accounts.AccountsFactory;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.linkage.LinkageCandidateFinder;
import com.yandex.passport.internal.core.linkage.LinkageRefresher;
import com.yandex.passport.internal.core.linkage.LinkagePerformer;
import com.yandex.passport.internal.core.tokens.ClientTokenFetcher;
import com.yandex.passport.internal.core.tokens.TokenDropper;
import com.yandex.passport.internal.flags.experiments.OverridesStorage;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.helper.AuthorizationInTrackHelper;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.push.PushHelper;
import com.yandex.passport.internal.push.PushHelperProvider;
import com.yandex.passport.internal.push.PushManager;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.util.DebugInfoUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderDependenciesFactory implements Factory {

    /**
     * This is not a constructor parameter. It is set from PushHelperProvider.Holder.instance and
     * supplies the last ProviderDependencies argument.
     */
    public final Provider<PushHelper> pushOptions;
    public final Provider<OverridesStorage> experimentsProvider;
    public final Provider<AuthorizationInTrackHelper> helperUtilsProvider;
    public final Provider<DeviceAuthorizationHelper> deviceAuthorizationHelperProvider;
    public final Provider<LinkageRefresher> linkageHelperProvider;
    public final Provider<PersonProfileHelper> helperProvider;
    /**
     * Supplies an AccountsFactory, which ends up in ProviderDependencies.accountsRetriever.
     */
    public final Provider<AccountsFactory> accountsRetrieverProvider;
    public final Provider<DebugInfoUtil> utilsProvider;
    public final Provider<LinkagePerformer> linkageManagerProvider;
    public final Provider<PushSubscriptionScheduler> pushSenderProvider;
    public final Provider<LinkageCandidateFinder> linkageProvider;
    public final Provider<PushManager> pushManagerProvider;
    /**
     * Supplies a TokenDropper, which ends up in ProviderDependencies.tokenProvider.
     */
    public final Provider<TokenDropper> tokenRepositoryProvider;
    public final Provider<ClientTokenFetcher> tokensProvider;
    public final Provider<EventReporter2> analyticsProvider;
    public final Provider<AutoLoginController> autoLoginProvider;
    public final Provider<LoginController> accountProvider;
    public final Provider<AuthProperties> propertiesProvider;
    public final Provider<ClientChooser> clientProvider;
    public final Provider<AccountsUpdater> accountsManagerProvider;
    public final Provider<AccountsRetriever> accountsProvider;
    public final Provider<PreferenceStorage> storageProvider;


    /**
     * Takes twenty-one providers. deviceAuthorizationHelperProvider has no matching field in
     * ProviderDependencies. No provider is checked for null, so a null one only fails later, with
     * a NullPointerException, when get() calls it.
     */
    public ProviderDependenciesFactory(Provider<PreferenceStorage> storageProvider, Provider<AccountsRetriever> accountsProvider,
                                       Provider<AccountsUpdater> accountsManagerProvider,
                                       Provider<ClientChooser> clientProvider,
                                       Provider<AuthProperties> propertiesProvider, Provider<LoginController> accountProvider, Provider<AutoLoginController> autoLoginProvider,
                                       Provider<EventReporter2> analyticsProvider, Provider<ClientTokenFetcher> tokensProvider, Provider<TokenDropper> tokenRepositoryProvider, Provider<PushManager> pushManagerProvider, Provider<PushSubscriptionScheduler> pushSenderProvider, Provider<LinkageCandidateFinder> linkageProvider, Provider<LinkagePerformer> linkageManagerProvider, Provider<DebugInfoUtil> utilsProvider, Provider<AccountsFactory> accountsRetrieverProvider, Provider<PersonProfileHelper> helperProvider, Provider<LinkageRefresher> linkageHelperProvider, Provider<DeviceAuthorizationHelper> deviceAuthorizationHelperProvider, Provider<AuthorizationInTrackHelper> helperUtilsProvider, Provider<OverridesStorage> experimentsProvider) {
        // The static holder is read once, at construction. A later change to that static field
        // does not reach a factory that already exists.
        this.pushOptions = PushHelperProvider.Holder.instance;
        this.storageProvider = storageProvider;
        this.accountsProvider = accountsProvider;
        this.accountsManagerProvider = accountsManagerProvider;
        this.clientProvider = clientProvider;
        this.propertiesProvider = propertiesProvider;
        this.accountProvider = accountProvider;
        this.autoLoginProvider = autoLoginProvider;
        this.analyticsProvider = analyticsProvider;
        this.tokensProvider = tokensProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.pushManagerProvider = pushManagerProvider;
        this.pushSenderProvider = pushSenderProvider;
        this.linkageProvider = linkageProvider;
        this.linkageManagerProvider = linkageManagerProvider;
        this.utilsProvider = utilsProvider;
        this.accountsRetrieverProvider = accountsRetrieverProvider;
        this.helperProvider = helperProvider;
        this.linkageHelperProvider = linkageHelperProvider;
        this.deviceAuthorizationHelperProvider = deviceAuthorizationHelperProvider;
        this.helperUtilsProvider = helperUtilsProvider;
        this.experimentsProvider = experimentsProvider;
    }

    @Override
    public final Object get()  {
        // Each provider is queried exactly once per get(), in this sequence. An exception from any
        // provider propagates, and no ProviderDependencies is built.
        PreferenceStorage storage = this.storageProvider.get();
        AccountsRetriever accounts = this.accountsProvider.get();
        AccountsUpdater accountsManager = this.accountsManagerProvider.get();
        ClientChooser client = this.clientProvider.get();
        AuthProperties properties = this.propertiesProvider.get();
        LoginController account = this.accountProvider.get();
        AutoLoginController autoLogin = this.autoLoginProvider.get();
        EventReporter2 analytics = this.analyticsProvider.get();
        ClientTokenFetcher tokens = this.tokensProvider.get();
        TokenDropper tokenDropper = this.tokenRepositoryProvider.get();
        PushManager pushManager = this.pushManagerProvider.get();
        PushSubscriptionScheduler pushSender = this.pushSenderProvider.get();
        LinkageCandidateFinder linkage = this.linkageProvider.get();
        LinkagePerformer linkageManager = this.linkageManagerProvider.get();
        DebugInfoUtil utils = this.utilsProvider.get();
        AccountsFactory accountsFactory = this.accountsRetrieverProvider.get();
        PersonProfileHelper helper = this.helperProvider.get();
        LinkageRefresher linkageHelper = this.linkageHelperProvider.get();
        // Запрашивается, но в зависимости не передаётся.
        this.deviceAuthorizationHelperProvider.get();
        AuthorizationInTrackHelper helperUtils = this.helperUtilsProvider.get();
        OverridesStorage experiments = this.experimentsProvider.get();
        // Fetched last, from the provider captured at construction rather than one injected
        // through the constructor.
        PushHelper pushHelper = this.pushOptions.get();
        // The arguments are positional and must follow the ProviderDependencies parameter order.
        // tokenDropper fills tokenProvider, accountsFactory fills accountsRetriever, and
        // pushHelper goes last. The device authorization value fetched above is not part of this
        // list.
        return new ProviderDependencies(storage, accounts, accountsManager, client, properties, account, autoLogin, analytics, tokens, tokenDropper, pushManager, pushSender, linkage, linkageManager, utils, accountsFactory, helper, linkageHelper, helperUtils, experiments, pushHelper);
    }
}
