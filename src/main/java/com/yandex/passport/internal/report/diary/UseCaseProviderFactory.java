/*
 * Builds one of three use cases from five injected providers, and classId decides which
 * constructor get calls. Every get reads all five providers again and returns a new object. Each
 * provider's position must match the parameter order of the chosen constructor, because the casts
 * are only checked at that call. ClassId 0 builds DiaryUploadUseCase, which takes a
 * DiaryUploadDaoWrapper as its third dependency.
 */
package com.yandex.passport.internal.report.diary;

import android.content.Context;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.tokens.TokenDropper;
import com.yandex.passport.internal.features.DearDiaryFeature;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.requests.UpdateAvatarRequest;
import com.yandex.passport.internal.usecase.AuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase;

public final class UseCaseProviderFactory implements dagger.internal.Factory {
    // selects which of the merged factories this instance acts as
    public final int classId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;

    @Override
    public final Object get() {
        // Every id other than 0 and 1, including negative ones, builds an UpdateAvatarUseCase; for
        // example, classId 2 and classId 7 both reach the default branch.
        switch (this.classId) {
            case 0:
                return new DiaryUploadUseCase((DispatcherProvider) this.firstProvider.get(), (DearDiaryFeature) this.secondProvider.get(), (DiaryUploadDaoWrapper) this.thirdProvider.get(), (TimeUtils) this.fourthProvider.get(), (DiaryEventReporter) this.fifthProvider.get());
            case 1:
                return new AuthorizationUrlUseCase((DispatcherProvider) this.firstProvider.get(), (GetAuthorizationUrlUseCase) this.secondProvider.get(), (UiLanguageProvider) this.thirdProvider.get(), (BaseUrlDispatcher) this.fourthProvider.get(), (TokenDropper) this.fifthProvider.get());
            default:
                return new UpdateAvatarUseCase((Context) this.firstProvider.get(), (DispatcherProvider) this.secondProvider.get(), (UpdateAvatarRequest) this.thirdProvider.get(), (AccountsRetriever) this.fourthProvider.get(), (AccountSynchronizer) this.fifthProvider.get());
        }
    }

    /**
     * The selector comes last, after the five providers in the order that get reads them.
     */
    public UseCaseProviderFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, int i) {
        this.classId = i;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }
}
