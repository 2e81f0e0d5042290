/*
 * Gathers twenty-one collaborators into public final fields. Each field is assigned once in the
 * constructor and never changed, and the class has no behaviour beyond holding these references.
 * ProviderDependenciesFactory.get() builds an instance by passing one value per parameter by
 * position. Adding a collaborator therefore means adding a field, a constructor parameter and a
 * matching argument in that call, in the same position.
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
import com.yandex.passport.internal.helper.AuthorizationInTrackHelper;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.push.PushHelper;
import com.yandex.passport.internal.push.PushManager;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.util.DebugInfoUtil;

/**
 * Набор зависимостей для провайдера.
 */
@Deprecated
public final class ProviderDependencies {
    public final PreferenceStorage storage;
    /**
     * Holds the AccountsRetriever. The AccountsFactory sits in accountsRetriever, so pick fields
     * by their declared type rather than by name.
     */
    public final AccountsRetriever accounts;
    public final AccountsUpdater accountsManager;
    public final ClientChooser client;
    public final AuthProperties properties;
    public final LoginController account;
    public final AutoLoginController autoLogin;
    public final EventReporter2 analytics;
    public final ClientTokenFetcher tokens;
    /**
     * Holds the TokenDropper. The ClientTokenFetcher is in tokens.
     */
    public final TokenDropper tokenProvider;
    public final PushManager pushManager;
    /**
     * Holds the PushSubscriptionScheduler. It is a separate object from both pushManager and
     * pushHelper.
     */
    public final PushSubscriptionScheduler pushSender;
    public final LinkageCandidateFinder linkage;
    public final LinkagePerformer linkageManager;
    public final DebugInfoUtil utils;
    /**
     * Holds the AccountsFactory, despite the field name. The AccountsRetriever is in accounts.
     */
    public final AccountsFactory accountsRetriever;
    public final PersonProfileHelper helper;
    public final LinkageRefresher linkageHelper;
    public final AuthorizationInTrackHelper helperUtils;
    public final OverridesStorage experiments;
    public final PushHelper pushHelper;

    /**
     * Stores each argument in the field of the same name without null checks, so a null argument
     * stays null in the field. The factory passes all twenty-one arguments by position, so a
     * parameter added or moved here must be matched there.
     */
    public ProviderDependencies(
            PreferenceStorage storage,
            AccountsRetriever accounts,
            AccountsUpdater accountsManager,
            ClientChooser client,
            AuthProperties properties,
            LoginController account,
            AutoLoginController autoLogin,
            EventReporter2 analytics,
            ClientTokenFetcher tokens,
            TokenDropper tokenProvider,
            PushManager pushManager,
            PushSubscriptionScheduler pushSender,
            LinkageCandidateFinder linkage,
            LinkagePerformer linkageManager,
            DebugInfoUtil utils,
            AccountsFactory accountsRetriever,
            PersonProfileHelper helper,
            LinkageRefresher linkageHelper,
            AuthorizationInTrackHelper helperUtils,
            OverridesStorage experiments,
            PushHelper pushHelper
    ) {
        this.storage = storage;
        this.accounts = accounts;
        this.accountsManager = accountsManager;
        this.client = client;
        this.properties = properties;
        this.account = account;
        this.autoLogin = autoLogin;
        this.analytics = analytics;
        this.tokens = tokens;
        this.tokenProvider = tokenProvider;
        this.pushManager = pushManager;
        this.pushSender = pushSender;
        this.linkage = linkage;
        this.linkageManager = linkageManager;
        this.utils = utils;
        this.accountsRetriever = accountsRetriever;
        this.helper = helper;
        this.linkageHelper = linkageHelper;
        this.helperUtils = helperUtils;
        this.experiments = experiments;
        this.pushHelper = pushHelper;
    }

}
