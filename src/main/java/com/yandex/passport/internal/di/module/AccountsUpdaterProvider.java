/*
 * Dagger factory that builds a ModernAccountRefresher from eleven injected providers. Each get()
 * asks every provider for its instance, passes each instance to ii.l_2.f with a label, and then
 * constructs a fresh refresher, so nothing is cached between calls. The ServiceModule is touched
 * only through getClass(), which throws a NullPointerException if the module is null.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.ModernAccountRefresher;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.features.MegaUserInfoFeature;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest;
import com.yandex.passport.internal.upgrader.UpgradeStatusUseCase;
import com.yandex.passport.internal.usecase.GetChildrenInfoUseCase;
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase;

public final class AccountsUpdaterProvider implements dagger.internal.Factory {
    public final ServiceModule module;
    public final javax.inject.Provider<AccountsUpdater> accountsUpdater;
    public final javax.inject.Provider<TimeUtils> clock;
    public final javax.inject.Provider<DispatcherProvider> coroutineDispatchers;
    public final javax.inject.Provider<UpgradeStatusUseCase> upgradeStatusUseCase;
    /**
     * Despite the field name, this provider supplies a GetUserInfoRequest, not a use case.
     */
    public final javax.inject.Provider<GetUserInfoRequest> userInfoUseCase;
    public final javax.inject.Provider<GetChildrenInfoUseCase> updateChildrenInfoUseCase;
    public final javax.inject.Provider<EventReporter> syncReporter;
    /**
     * Holds the GetMegaUserInfoUseCase provider; the label passed for it later is
     * getAllUserInfoUseCase.
     */
    public final javax.inject.Provider<GetMegaUserInfoUseCase> allUserInfoUseCase;
    public final javax.inject.Provider<MegaUserInfoFeature> megaUserInfoFeature;
    public final javax.inject.Provider<PassportDatabaseHelper> databaseHelper;
    public final javax.inject.Provider<UiLanguageProvider> uiLanguageProvider;

    /**
     * The providers are stored in parameter order; the field names, not the parameter numbers, say
     * which dependency each one supplies.
     */
    public AccountsUpdaterProvider(ServiceModule serviceModule, javax.inject.Provider<AccountsUpdater> provider, javax.inject.Provider<TimeUtils> provider2, javax.inject.Provider<DispatcherProvider> provider3, javax.inject.Provider<UpgradeStatusUseCase> provider4, javax.inject.Provider<GetUserInfoRequest> provider5, javax.inject.Provider<GetChildrenInfoUseCase> provider6, javax.inject.Provider<EventReporter> provider7, javax.inject.Provider<GetMegaUserInfoUseCase> provider8, javax.inject.Provider<MegaUserInfoFeature> provider9, javax.inject.Provider<PassportDatabaseHelper> provider10, javax.inject.Provider<UiLanguageProvider> provider11) {
        this.module = serviceModule;
        this.accountsUpdater = provider;
        this.clock = provider2;
        this.coroutineDispatchers = provider3;
        this.upgradeStatusUseCase = provider4;
        this.userInfoUseCase = provider5;
        this.updateChildrenInfoUseCase = provider6;
        this.syncReporter = provider7;
        this.allUserInfoUseCase = provider8;
        this.megaUserInfoFeature = provider9;
        this.databaseHelper = provider10;
        this.uiLanguageProvider = provider11;
    }

    @Override
    public final Object get() {
        // Every provider is resolved before the module or any labeled call is reached, so a
        // provider that throws stops construction first.
        AccountsUpdater accountsUpdater = this.accountsUpdater.get();
        TimeUtils timeUtils = this.clock.get();
        DispatcherProvider dispatcherProvider = this.coroutineDispatchers.get();
        UpgradeStatusUseCase upgradeStatusUseCase = this.upgradeStatusUseCase.get();
        GetUserInfoRequest getUserInfoRequest = this.userInfoUseCase.get();
        GetChildrenInfoUseCase getChildrenInfoUseCase = this.updateChildrenInfoUseCase.get();
        EventReporter eventReporter = this.syncReporter.get();
        GetMegaUserInfoUseCase getMegaUserInfoUseCase = this.allUserInfoUseCase.get();
        MegaUserInfoFeature megaUserInfoFeature = this.megaUserInfoFeature.get();
        PassportDatabaseHelper databaseHelper = this.databaseHelper.get();
        UiLanguageProvider uiLanguageProvider = this.uiLanguageProvider.get();
        // Only dereferences the module; a null module throws here, before any labeled call.
        this.module.getClass();
        // The labels differ from this class's field names in several places, for example
        // getUpgradeStatusUseCase for upgradeStatusUseCase and getUserInfoUseCase for
        // userInfoUseCase.
        ii.l_2.f("accountsUpdater", accountsUpdater);
        ii.l_2.f("clock", timeUtils);
        ii.l_2.f("coroutineDispatchers", dispatcherProvider);
        ii.l_2.f("getUpgradeStatusUseCase", upgradeStatusUseCase);
        ii.l_2.f("getUserInfoUseCase", getUserInfoRequest);
        ii.l_2.f("updateChildrenInfoUseCase", getChildrenInfoUseCase);
        ii.l_2.f("syncReporter", eventReporter);
        ii.l_2.f("getAllUserInfoUseCase", getMegaUserInfoUseCase);
        ii.l_2.f("megaUserInfoFeature", megaUserInfoFeature);
        ii.l_2.f("databaseHelper", databaseHelper);
        ii.l_2.f("uiLanguageProvider", uiLanguageProvider);
        // The argument order differs from the field order. The dispatcher provider comes first,
        // followed by the value from time.Seconds.fromParts(24, 0, 0, 14), and the user-info
        // request comes before the upgrade-status use case. Any reordering must follow the
        // ModernAccountRefresher constructor.
        return new ModernAccountRefresher(dispatcherProvider, time.Seconds.fromParts(24, 0, 0, 14), accountsUpdater, timeUtils, getUserInfoRequest, upgradeStatusUseCase, getChildrenInfoUseCase, eventReporter, getMegaUserInfoUseCase, megaUserInfoFeature, databaseHelper, uiLanguageProvider);
    }
}
