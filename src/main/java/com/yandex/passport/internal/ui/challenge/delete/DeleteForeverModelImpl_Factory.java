/*
 * Builds a new DeleteForeverModelImpl on every get, taking one value from each of nine providers
 * and casting it to the constructor parameter in the same position. The providers must come in
 * constructor order: uid, view model, challenge helper, challenge flag, accounts retriever,
 * phonish delete use case, web case factory, account delete use case, current account provider. A
 * provider that yields the wrong type fails with ClassCastException only when get runs. Because
 * the model's init launches the delete run, each get also starts a run.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.DeletePhonishForeverUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the model of the delete-forever challenge.
 */
public final class DeleteForeverModelImpl_Factory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final Provider eighthProvider;
    public final Provider ninthProvider;

    /**
     * Only stores the providers. Nothing is resolved until get.
     */
    public DeleteForeverModelImpl_Factory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, Provider eighthProvider, Provider ninthProvider) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    @Override
    public final Object get() {
        // The fourth value is cast to Boolean and unboxed into the non-null constructor parameter,
        // so a null from that provider throws here.
        return new DeleteForeverModelImpl((Uid) provider.get(), (DeleteForeverViewModel) secondProvider.get(), (ChallengeHelper) thirdProvider.get(), (Boolean) fourthProvider.get(), (AccountsRetriever) fifthProvider.get(), (DeletePhonishForeverUseCase) sixthProvider.get(), (DeleteForeverWebCaseFactory) seventhProvider.get(), (DeleteAccountUseCase) eighthProvider.get(), (CurrentAccountProvider) ninthProvider.get());
    }
}
