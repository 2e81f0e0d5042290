/*
 * Builds, from six providers and a caseIndex, one of three objects whose constructors each take
 * six arguments. caseIndex 0 builds an AccountsChangesAnnouncer, 1 builds a SuspiciousUrlUseCase,
 * and any other value builds a RequestSmsUseCase. Every branch calls all six providers once, from
 * first to sixth, and passes the results by position, so the providers must be supplied in the
 * order the chosen constructor expects. create wires the RequestSmsUseCase binding with index 2
 * and a fixed third provider.
 */
package com.yandex.passport.internal.core.announcing;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.push.PushSubscriptionLauncher;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.SlothUiModule;
import com.yandex.passport.internal.usecase.GetCountrySuggestionUseCase;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;
import com.yandex.passport.internal.usecase.SmsCodeSendingUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.SuspiciousUrlUseCase;

public final class AnnouncingDependencyProvider implements dagger.internal.Factory {

    /**
     * The six slots carry different types depending on the case. For example, the first yields an
     * AnnouncingProvider for case 0, a DispatcherProvider for case 1 and a SmsCodeSendingUseCase
     * otherwise, and a mismatch throws ClassCastException when get() casts it.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;
    // Selects which binding get() builds.
    public final int caseIndex;

    /**
     * The index comes last in this constructor, and create relies on that position when it passes
     * 2.
     */
    public AnnouncingDependencyProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider,
                    javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, javax.inject.Provider sixthProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    /**
     * Returns a new object on every call, because each branch ends in a constructor call.
     */
    @Override
    public Object get() {

        switch (caseIndex) {
            case 0:
                // These six reads yield exactly the dependencies AccountsChangesAnnouncer takes,
                // in the same order.
                AnnouncingProvider announcingProvider = (AnnouncingProvider) firstProvider.get();
                AccountsBackuper accountsBackuper = (AccountsBackuper) secondProvider.get();
                PushSubscriptionLauncher pushSubscriptionLauncher = (PushSubscriptionLauncher) thirdProvider.get();
                AnnouncingFactory announcingFactory = (AnnouncingFactory) fourthProvider.get();
                SsoAnnouncer ssoAnnouncer = (SsoAnnouncer) fifthProvider.get();
                AccountLastActionHelper accountLastActionHelper = (AccountLastActionHelper) sixthProvider.get();

                return new AccountsChangesAnnouncer(announcingProvider, accountsBackuper, pushSubscriptionLauncher, announcingFactory, ssoAnnouncer, accountLastActionHelper);
            case 1:
                DispatcherProvider dispatcherProvider = (DispatcherProvider) firstProvider.get();
                AccountsRetriever accountsRetriever = (AccountsRetriever) secondProvider.get();
                ClientChooser clientChooser = (ClientChooser) thirdProvider.get();
                UiLanguageProvider provideUiLanguageUseCase = (UiLanguageProvider) fourthProvider.get();
                TldResolver autoLoginProperties = (TldResolver) fifthProvider.get();
                PersonProfileHelper personProfileHelper = (PersonProfileHelper) sixthProvider.get();

                return new SuspiciousUrlUseCase(dispatcherProvider, accountsRetriever, clientChooser, provideUiLanguageUseCase, autoLoginProperties, personProfileHelper);
        }

        // Reached for any index other than 0 or 1. Here the sixth slot supplies the
        // DispatcherProvider, whereas in case 1 the first slot does.
        SmsCodeSendingUseCase smsCodeSendingUseCase = (SmsCodeSendingUseCase) firstProvider.get();
        ContextUtils contextUtils = (ContextUtils) secondProvider.get();
        // When the factory is built through create, this slot holds SlothUiModule's shared
        // instance, so its get() must return a CommonErrors.
        CommonErrors commonErrors = (CommonErrors) thirdProvider.get();
        SuggestedLanguageUseCase suggestedLanguageUseCase = (SuggestedLanguageUseCase) fourthProvider.get();
        GetCountrySuggestionUseCase getCountrySuggestion = (GetCountrySuggestionUseCase) fifthProvider.get();
        DispatcherProvider provideDispatcherProvider = (DispatcherProvider) sixthProvider.get();

        return new RequestSmsUseCase<>(smsCodeSendingUseCase, contextUtils, commonErrors, suggestedLanguageUseCase, getCountrySuggestion, provideDispatcherProvider);
    }

    // Builds the default binding; the third provider is always the shared SlothUiModule instance.
    public static AnnouncingDependencyProvider create(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, javax.inject.Provider sixthProvider) {
        SlothUiModule commonErrorsProvider = SlothUiModule.Instance.INSTANCE;
        return new AnnouncingDependencyProvider(firstProvider, secondProvider, commonErrorsProvider, fourthProvider, fifthProvider, sixthProvider, 2);
    }

}
