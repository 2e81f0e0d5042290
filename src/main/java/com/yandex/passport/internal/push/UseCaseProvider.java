/*
 * Dagger factory that builds one of two objects from eight providers, chosen by the variant given
 * at construction: variant 0 builds a push subscriber, and any other value builds a registration
 * start use case. Each get asks every provider of the chosen branch for a value and constructs a
 * new instance. The providers are positional, so the order wired in must match the slot types that
 * each branch casts to.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.dao.PushSubscriptionDao;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest;
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequest;
import com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.report.reporters.WebAmEventReporter;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.usecase.SmsCodeSendingUseCase;
import com.yandex.passport.internal.usecase.StartRegistrationUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.util.Sha256Base64Hasher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UseCaseProvider implements Factory {
    /**
     * Only 0 selects the push subscriber branch; every other value falls through to the
     * registration branch.
     */
    public final int variant;
    /**
     * The meaning of each slot depends on variant; for example, the first provider yields the
     * subscribe request for variant 0 but the client chooser otherwise.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final Provider eighthProvider;

    public UseCaseProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider,
            Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, Provider eighthProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
    }

    @Override
    public final Object get() {
        int variant = this.variant;
        Provider eighthProvider = this.eighthProvider;
        Provider seventhProvider = this.seventhProvider;
        Provider sixthProvider = this.sixthProvider;
        Provider fifthProvider = this.fifthProvider;
        Provider fourthProvider = this.fourthProvider;
        Provider thirdProvider = this.thirdProvider;
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;
        // A provider that yields the wrong type for its slot fails with ClassCastException here,
        // when get is called, not at construction.
        switch (variant) {
            case 0:
                {
                    PushSubscribeRequest subscribeRequest = (PushSubscribeRequest) firstProvider.get();
                    PushUnsubscribeRequest unsubscribeRequest = (PushUnsubscribeRequest) secondProvider.get();
                    PushSubscriptionDao subscriptionDao = (PushSubscriptionDao) thirdProvider.get();
                    // The graph hands the accounts updater in this slot.
                    AccountsRetriever accountsRetriever = new AccountsRetriever(((AccountsUpdater) fourthProvider.get()).accountManager);
                    PushTokenProvider tokenProvider = (PushTokenProvider) fifthProvider.get();
                    Sha256Base64Hasher hasher = (Sha256Base64Hasher) sixthProvider.get();
                    PreferenceStorage preferenceStorage = (PreferenceStorage) seventhProvider.get();
                    WebAmEventReporter pushReporter = (WebAmEventReporter) eighthProvider.get();
                    // Arguments follow the subscriber constructor's order. The retriever passed in
                    // wraps only the updater's account manager, and a fresh one is built on every
                    // get.
                    return new PushSubscriber(subscribeRequest, unsubscribeRequest, subscriptionDao, accountsRetriever,
                            tokenProvider, hasher, preferenceStorage, pushReporter);
                }
            // Every nonzero variant builds the registration use case, reading the same eight slots
            // with different meanings.
            default:
                {
                    ClientChooser clientChooser = (ClientChooser) firstProvider.get();
                    LoginController loginController = (LoginController) secondProvider.get();
                    CommonErrors commonErrors = (CommonErrors) thirdProvider.get();
                    FlagRepository flagRepository = (FlagRepository) fourthProvider.get();
                    SmsCodeSendingUseCase smsCodeSendingUseCase = (SmsCodeSendingUseCase) fifthProvider.get();
                    DispatcherProvider dispatchers = (DispatcherProvider) sixthProvider.get();
                    SuggestedLanguageUseCase suggestedLanguageUseCase = (SuggestedLanguageUseCase) seventhProvider.get();
                    ValidatePhoneNumberRequest validatePhoneNumberRequest = (ValidatePhoneNumberRequest) eighthProvider.get();
                    // Nothing is cached here, so each get returns a new use case built from
                    // dependencies requested again.
                    return new StartRegistrationUseCase(clientChooser, loginController, commonErrors, flagRepository,
                            smsCodeSendingUseCase, dispatchers, suggestedLanguageUseCase, validatePhoneNumberRequest);
                }
        }
    }
}
