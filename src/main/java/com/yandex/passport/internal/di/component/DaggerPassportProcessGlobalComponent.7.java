package com.yandex.passport.internal.di.component;

import android.app.Activity;
import com.yandex.passport.internal.account.AccountComponentProvider;
import com.yandex.passport.internal.analytics.AnalyticsFactory;
import com.yandex.passport.internal.analytics.ServiceProvider;
import com.yandex.passport.internal.core.accounts.ActivityWishFactory;
import com.yandex.passport.internal.core.announcing.AnnouncingFactory;
import com.yandex.passport.internal.report.WebCardSlabFactory;
import com.yandex.passport.internal.ui.ActivityOrientationController;
import com.yandex.passport.internal.ui.SlothUiModule;
import com.yandex.passport.internal.ui.bouncer.model.NetworkStatus;
import com.yandex.passport.internal.ui.zentavio.di.ZentavioFactoryProvider;
import com.yandex.passport.internal.ui.zentavio.di.ZentavioSlothDependencyProvider;
import com.yandex.passport.internal.ui.zentavio.di.ZentavioSlothProvider;
import com.yandex.passport.internal.ui.sloth.ActivityFinisher;
import com.yandex.passport.internal.ui.sloth.DebugInfoDelegate;
import com.yandex.passport.internal.ui.sloth.OrientationLocker;
import com.yandex.passport.internal.ui.sloth.SlothComponent;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactoryProvider;
import com.yandex.passport.internal.ui.sloth.SlothParamsReader;
import com.yandex.passport.internal.ui.sloth.SlothSlab;
import com.yandex.passport.internal.ui.sloth.SlothStringRepository;
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComponent;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlab;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothArguments;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothComponent;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothDependencies;
import com.yandex.passport.sloth.data.SlothParams;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

/**
 * Holds the per-flow provider graphs for the standalone and web-card sloth screens. Each nested
 * component builds its graph once, in its constructor, from the reader or arguments it was given.
 */
public final class DaggerPassportProcessGlobalComponent {
    /**
     * Builds one standalone sloth screen graph per instance. Accessors only call get() on
     * providers assigned in initialize, so no provider field is null after construction.
     */
    public static final class StandaloneSlothComponentImpl implements StandaloneSlothComponent {
        private final StandaloneSlothComponentImpl standaloneSlothComponentImpl = this;
        private Provider<Activity> getActivityProvider;
        private Provider<SlothParams> getParametersProvider;
        private Provider<ActivityOrientationController> activityOrientationControllerProvider;
        private Provider<SlothDependenciesFactory> slothUiDependenciesFactoryProvider;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;
        private Provider<SlothComponent> standaloneSlothSlabProvider;
        private Provider<SlothStringRepository> slothStringRepositoryImplProvider;
        private Provider<OrientationLocker> slothOrientationLockerImplProvider;
        private Provider<DebugInfoDelegate> slothDebugInformationDelegateImplProvider;
        private Provider<ActivityFinisher> standaloneWishConsumerProvider;
        private Provider<NetworkStatus> slothNetworkStatusProvider;
        private Provider<SlothSlab> standaloneSlothUiProvider;

        /**
         * Assignment order matters: each provider is passed by value into the constructors of
         * later ones. A provider read here before its field is assigned would be captured as null
         * and fail only on the first get(). New providers must go after everything they take.
         */
        private void initialize(final SlothParamsReader sloth) {
            // Every provider that needs the activity reads it through this one field, so it has to
            // come first.
            this.getActivityProvider = DoubleCheck.provider(new ZentavioSlothProvider(1, sloth));
            this.slothStringRepositoryImplProvider = new AnnouncingFactory(SlothUiModule.InstanceHolder.INSTANCE, 10);
            this.activityOrientationControllerProvider = DoubleCheck.provider(AnalyticsFactory.create(this.getActivityProvider));
            this.slothOrientationLockerImplProvider = DoubleCheck.provider(new AnalyticsFactory(this.activityOrientationControllerProvider, 11));
            // The global component's providers are read from the parent field, so the constructor
            // must set that field before it calls initialize.
            this.slothDebugInformationDelegateImplProvider = new ServiceProvider(this.passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider, 10);
            this.slothNetworkStatusProvider = new AccountComponentProvider(this.getActivityProvider, this.passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, 10);
            // All six inputs must already be assigned. Both the orientation locker and the network
            // status reach the activity through getActivityProvider.
            this.slothUiDependenciesFactoryProvider = SlothDependenciesFactoryProvider.create(this.getActivityProvider, this.slothStringRepositoryImplProvider, this.passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, this.slothOrientationLockerImplProvider, this.slothDebugInformationDelegateImplProvider, this.slothNetworkStatusProvider);
            this.standaloneWishConsumerProvider = DoubleCheck.provider(new AnalyticsFactory(this.getActivityProvider, 12));
            // Needs both the dependencies factory and the finisher, so it has to stay below both.
            this.standaloneSlothSlabProvider = DoubleCheck.provider(new AccountComponentProvider(this.slothUiDependenciesFactoryProvider, this.standaloneWishConsumerProvider, 13));
            this.standaloneSlothUiProvider = DoubleCheck.provider(new ServiceProvider(this.standaloneSlothSlabProvider, 11));
            // Nothing else in the graph takes the params provider, so its place at the end is
            // free.
            this.getParametersProvider = DoubleCheck.provider(new ZentavioSlothDependencyProvider(1, sloth));
        }

        @Override
        public SlothParams getParams() {
            return getParametersProvider.get();
        }

        @Override
        public SlothSlab getUi() {
            return standaloneSlothUiProvider.get();
        }

        /**
         * The parent must be stored before initialize runs, because initialize dereferences it.
         */
        private StandaloneSlothComponentImpl(final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, final SlothParamsReader paramsReader) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(paramsReader);
        }
    }

    /**
     * Mirrors the standalone graph up to the dependencies factory and finisher. It differs in the
     * slab and UI providers and in taking WebCardSlothArguments.
     */
    public static final class WebCardSlothComponentImpl implements WebCardSlothComponent {
        private final WebCardSlothComponentImpl webCardSlothComponentImpl = this;
        private Provider<Activity> getActivityProvider;
        private Provider<SlothStringRepository> slothStringRepositoryImplProvider;
        private Provider<ActivityOrientationController> activityOrientationControllerProvider;
        private Provider<OrientationLocker> slothOrientationLockerImplProvider;
        private Provider<DebugInfoDelegate> slothDebugInformationDelegateImplProvider;
        private Provider<NetworkStatus> slothNetworkStatusProvider;
        private Provider<SlothDependenciesFactory> slothUiDependenciesFactoryProvider;
        private Provider<ActivityFinisher> standaloneWishConsumerProvider;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;
        private Provider<WebCardSlothDependencies> webCardSlothSlabProvider;
        private Provider<WebCardSlab> webCardSlothUiProvider;
        private Provider<SlothParams> getParametersProvider;

        /**
         * The same ordering rule applies: every provider must be assigned before any constructor
         * below takes it.
         */
        private void initialize(final WebCardSlothArguments webCardSloth) {
            this.getActivityProvider = DoubleCheck.provider(new ZentavioFactoryProvider(2, webCardSloth));
            this.slothStringRepositoryImplProvider = new AnnouncingFactory(SlothUiModule.InstanceHolder.INSTANCE, 10);
            this.activityOrientationControllerProvider = DoubleCheck.provider(AnalyticsFactory.create(this.getActivityProvider));
            this.slothOrientationLockerImplProvider = DoubleCheck.provider(new AnalyticsFactory(this.activityOrientationControllerProvider, 11));
            this.slothDebugInformationDelegateImplProvider = new ServiceProvider(this.passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider, 10);
            this.slothNetworkStatusProvider = new AccountComponentProvider(this.getActivityProvider, this.passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, 10);
            this.slothUiDependenciesFactoryProvider = SlothDependenciesFactoryProvider.create(this.getActivityProvider, this.slothStringRepositoryImplProvider, this.passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, this.slothOrientationLockerImplProvider, this.slothDebugInformationDelegateImplProvider, this.slothNetworkStatusProvider);
            this.standaloneWishConsumerProvider = DoubleCheck.provider(new AnalyticsFactory(this.getActivityProvider, 12));
            // Depends on the dependencies factory and the finisher, which are assigned just above.
            this.webCardSlothSlabProvider = DoubleCheck.provider(new WebCardSlabFactory(this.slothUiDependenciesFactoryProvider, this.standaloneWishConsumerProvider, 5));
            // The web-card UI also takes the activity provider directly, besides the slab, so both
            // must be set first.
            this.webCardSlothUiProvider = DoubleCheck.provider(new ActivityWishFactory(this.getActivityProvider, this.webCardSlothSlabProvider, 7));
            // Nothing in this graph takes the params provider, so it can stay last.
            this.getParametersProvider = DoubleCheck.provider(new ZentavioSlothProvider(2, webCardSloth));
        }

        @Override
        public WebCardSlab getUi() {
            return this.webCardSlothUiProvider.get();
        }

        @Override
        public SlothParams getParams() {
            return this.getParametersProvider.get();
        }

        /**
         * The parent is assigned before initialize for the same reason as in the standalone
         * component.
         */
        private WebCardSlothComponentImpl(final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, final WebCardSlothArguments sloth) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(sloth);
        }
    }
}
