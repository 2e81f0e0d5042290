/*
 * Dagger factory with two bindings keyed by type. Type 0 treats the module as an AppModule and
 * returns the provided UiLanguageProviderImpl unchanged. Any other value treats it as a
 * DatabaseModule and returns the diary insert DAO from the provided PassportDatabase. The module
 * object must match its case, or the cast throws.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.database.diary.DiaryInsertDao;
import com.yandex.passport.internal.ui.lang.UiLanguageProviderImpl;

public final class LanguageAndDiaryProvider implements dagger.internal.Factory {
    // Selects which binding get() provides
    public final int type;
    public final Object module;
    public final javax.inject.Provider provider;

    public LanguageAndDiaryProvider(Object obj, javax.inject.Provider provider, int i) {
        this.type = i;
        this.module = obj;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.type;
        javax.inject.Provider provider = this.provider;
        Object obj = this.module;
        switch (i) {
            case 0:
                AppModule accountSlabBindAction = (AppModule) obj;
                UiLanguageProviderImpl uiLanguageProviderImpl = (UiLanguageProviderImpl) provider.get();
                accountSlabBindAction.getClass();
                ii.l_2.f("impl", uiLanguageProviderImpl);
                return uiLanguageProviderImpl;
            default:
                DatabaseModule emptyModule = (DatabaseModule) obj;
                PassportDatabase passportDatabase = (PassportDatabase) provider.get();
                emptyModule.getClass();
                // The DAO comes from the database instance, and checkNotNullFromProvides runs on
                // it before it is returned.
                DiaryInsertDao diaryEntryDao = passportDatabase.getDiaryEntryDao();
                EmptySerializers.checkNotNullFromProvides(diaryEntryDao);
                return diaryEntryDao;
        }
    }
}
