/*
 * Serves as a Dagger Factory that builds a fresh object on every get() call from two injected
 * providers. Each call asks firstProvider and then secondProvider for a value, casts both to the
 * parameter types of the selected constructor, and returns the new object without caching it.
 * Whoever creates the factory must pair the providers with the index, because a provider of the
 * wrong type only shows up at get() as a ClassCastException.
 */
package com.yandex.passport.internal;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.core.linkage.LinkageRefresher;
import com.yandex.passport.internal.core.linkage.LinkageUpdater;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequest;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.reporters.FeatureEventReporter;
import com.yandex.passport.internal.sloth.SlothWebParamsProviderImpl;
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase;
import com.yandex.passport.internal.usecase.RegisterPhonishUseCase;
import com.yandex.passport.sloth.SlothEventHandler;
import com.yandex.passport.sloth.command.performers.HintCredentialPickerCommandPerformer;
import com.yandex.passport.sloth.ui.ReportingWishConsumer;
import com.yandex.passport.sloth.ui.SlothUiReporter;
import com.yandex.passport.sloth.ui.dependencies.WishConsumer;

// Builds one of several two-dependency objects; index selects which one.
public final class DependencyFactory implements Factory {
    /**
     * Fixed at construction. Values 0 to 7 select a specific type, and any other value, including
     * a negative one, reaches the default branch.
     */
    public final int index;
    /**
     * Its value is always passed as the second constructor argument of the selected type.
     */
    public final Provider secondProvider;
    /**
     * Its value is always passed as the first constructor argument and is fetched before the
     * second provider on each call.
     */
    public final Provider firstProvider;

    public DependencyFactory(Provider firstProvider, Provider secondProvider, int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get(
    ) {
        // For example, with index 2 the first value is cast to PassportDatabaseHelper and the
        // second to TimeUtils, then both are passed to a new AccountLastActionHelper. Every call
        // repeats both provider lookups, so nothing is shared between returned objects unless the
        // providers themselves share it.
        switch (index) {
            case 0 : {
                Object first = this.firstProvider.get();
                Object second = this.secondProvider.get();
                return new ContextUtils(((Context) first), ((LocaleHelper) second));
            }

            case 1 : {
                Object first = this.firstProvider.get();
                Object second = this.secondProvider.get();
                return new LinkageRefresher(((ClientChooser) first), ((LinkageUpdater) second));
            }

            case 2 : {
                Object first = this.firstProvider.get();
                Object second = this.secondProvider.get();
                return new AccountLastActionHelper(((PassportDatabaseHelper) first), ((TimeUtils) second));
            }

            case 3 : {
                Object first = this.firstProvider.get();
                Object second = this.secondProvider.get();
                return new FeatureEventReporter(((EventReporter) first), ((ReportingFeature) second));
            }

            case 4 : {
                Object first = this.firstProvider.get();
                Object second = this.secondProvider.get();
                return new SlothWebParamsProviderImpl(((AnalyticsHelper) first), ((ClientCredentials) second));
            }

            case 5 : {
                Object first = this.firstProvider.get();
                Object second = this.secondProvider.get();
                return new GetMegaUserInfoUseCase(((DispatcherProvider) first), ((GetUserInfoRequest) second));
            }

            case 6 : {
                Object first = this.firstProvider.get();
                Object second = this.secondProvider.get();
                return new RegisterPhonishUseCase(((DispatcherProvider) first), ((RegisterPhonishRequest) second));
            }

            case 7 : {
                Object first = this.firstProvider.get();
                Object second = this.secondProvider.get();
                return new HintCredentialPickerCommandPerformer(((Context) first), ((SlothEventHandler) second));
            }

            // This is reached by any index outside 0 to 7, so a mistyped index builds a
            // ReportingWishConsumer instead of failing on the index. It can still fail on the
            // casts.
            default : {
                Object first = this.firstProvider.get();
                Object second = this.secondProvider.get();
                return new ReportingWishConsumer(((WishConsumer) first), ((SlothUiReporter) second));
            }
        }
    }
}
