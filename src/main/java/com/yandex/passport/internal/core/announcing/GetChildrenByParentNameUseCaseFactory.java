/*
 * Dagger factory that uses the same three providers for two products: selector 2 builds a
 * StartSlothMiddleware, and every other value builds GetChildrenByParentNameUseCase. The providers
 * therefore mean different things in each branch, and a caller must pair each selector with
 * providers of the matching types.
 */
package com.yandex.passport.internal.core.announcing;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.features.ChildrenInfoFeature;
import com.yandex.passport.internal.features.SlothFeature;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvents;
import com.yandex.passport.internal.ui.bouncer.model.middleware.StartSlothMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothConfiguration;
import com.yandex.passport.internal.usecase.GetChildrenByParentNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 3 builds the children use case, 2 the middleware that starts a sloth session.
 */
public final class GetChildrenByParentNameUseCaseFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    /**
     * Only 2 changes the outcome; 3 and every other value fall to the default branch.
     */
    public final int selector;

    public GetChildrenByParentNameUseCaseFactory(Provider provider, Provider secondProvider, Provider thirdProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 2:
                // For selector 2 the providers are read as sloth feature, sloth configuration and
                // bouncer events.
                return new StartSlothMiddleware((SlothFeature) provider.get(), (SlothConfiguration) secondProvider.get(), (BouncerEvents) thirdProvider.get());
            default:
                // The default branch reads them as dispatcher, database helper and children-info
                // feature; a mismatched provider throws ClassCastException.
                return new GetChildrenByParentNameUseCase((DispatcherProvider) provider.get(), (PassportDatabaseHelper) secondProvider.get(), (ChildrenInfoFeature) thirdProvider.get());
        }
    }
}
