/*
 * Builds a new LogoutModelImpl on every get from seven providers cast in constructor order: uid,
 * view model, challenge helper, logout use case, behaviour, find master account use case, delete
 * account use case. The selector is stored, but every value of it takes the default branch. Each
 * new model starts its logout from its init block.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase;
import com.yandex.passport.internal.usecase.LogoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the model of the logout challenge.
 */
public final class LogoutModelImpl_Factory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final int selector;

    public LogoutModelImpl_Factory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, int selector) {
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
                // A provider passed out of position fails with ClassCastException at this point.
                return new LogoutModelImpl((Uid) provider.get(), (LogoutViewModel) secondProvider.get(), (ChallengeHelper) thirdProvider.get(), (LogoutUseCase) fourthProvider.get(), (LogoutBehaviour) fifthProvider.get(), (FindMasterAccountUseCase) sixthProvider.get(), (DeleteAccountUseCase) seventhProvider.get());
        }
    }
}
