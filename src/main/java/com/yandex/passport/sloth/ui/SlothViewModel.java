/*
 * Builds the sloth UI object graph from a single SlothDependencies and exposes the resulting
 * Dagger providers as public fields. Several providers are passed through rh.c_2.a, and later
 * factories take earlier providers as inputs. The chain ends in slabProvider, which receives
 * almost every other piece built here.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.internal.DependencyFactory;
import com.yandex.passport.internal.autologin.SwitchingProvider;
import com.yandex.passport.internal.core.accounts.ActivityWishFactory;
import com.yandex.passport.internal.core.tokens.ServiceFactory;
import com.yandex.passport.internal.ui.ComponentActivityFactory;
import com.yandex.passport.internal.ui.domik.di.ZentavioFactoryProvider;
import com.yandex.passport.internal.ui.domik.di.ZentavioFlagsProvider;
import com.yandex.passport.internal.ui.domik.di.ZentavioSlothDependencyProvider;
import com.yandex.passport.internal.ui.domik.di.ZentavioSlothProvider;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkProvider;
import com.yandex.passport.internal.usecase.UseCaseFactory;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;
import com.yandex.passport.sloth.ui.webview.WebViewStateFactory;

import javax.inject.Provider;

public final class SlothViewModel {
    public Provider<WebViewComponent> repositoryProvider;
    public Provider<SlothSlab> slabProvider;
    public Provider<SlothInteractor> timeProvider;
    public Provider<ReportingWishConsumer> useCaseProvider;
    public Provider<SlothUiController> tokenStoreProvider;
    public ComponentActivityFactory zentavioComponent;
    public ZentavioFactoryProvider zentavioDiFactory;
    public ZentavioSlothDependencyProvider zentavioDiComponent;

    public SlothViewModel(
        SlothDependencies dependencies) {
        // Order matters: each factory below reads fields assigned above it, so moving a line would
        // hand it a null. For example, tokenStoreProvider needs repositoryProvider,
        // zentavioDiComponent and timeProvider already set.
        this.zentavioComponent = new ComponentActivityFactory(3, dependencies);
        this.zentavioDiComponent = new ZentavioSlothDependencyProvider(3, dependencies);
        // repositoryProvider depends on zentavioComponent and zentavioDiComponent, the two fields
        // assigned just above.
        this.repositoryProvider =
            rh.c_2.a(
                new ActivityWishFactory(this.zentavioComponent, this.zentavioDiComponent, 9));
        // timeProvider comes from a shared SlothInteractorFactory holder instance rather than from
        // dependencies, so it needs no earlier field.
        this.timeProvider = rh.c_2.a(SlothInteractorFactory.InstanceHolder.instance);
        this.tokenStoreProvider =
            rh.c_2.a(
                new ServiceFactory(this.repositoryProvider, this.zentavioDiComponent, this.timeProvider, 7));
        // zentavioDiFactory is read only by slabProvider, so it just has to be set before that
        // assignment.
        this.zentavioDiFactory = new ZentavioFactoryProvider(4, dependencies);
        // useCaseProvider needs timeProvider. Its ZentavioFlagsProvider is created inline and not
        // kept in a field.
        this.useCaseProvider =
            rh.c_2.a(
                new DependencyFactory(new ZentavioFlagsProvider(2, dependencies), this.timeProvider, 8));
        // slabProvider must come last because it takes zentavioComponent, tokenStoreProvider,
        // zentavioDiComponent, zentavioDiFactory, useCaseProvider and timeProvider. Inside a
        // SwitchingProvider it also receives tokenStoreProvider, useCaseProvider and timeProvider
        // a second time.
        this.slabProvider =
            rh.c_2.a(
                new UseCaseFactory(
                    this.zentavioComponent,
                    this.tokenStoreProvider,
                    SlothJsApiProvider.InstanceHolder.INSTANCE,
                    this.zentavioDiComponent,
                    this.zentavioDiFactory,
                    this.useCaseProvider,
                    new AuthSdkProvider(2, dependencies),
                    new SwitchingProvider(this.tokenStoreProvider, this.useCaseProvider, this.timeProvider, 3),
                    WebViewStateFactory.WebViewStateFactoryHolder.INSTANCE,
                    this.timeProvider,
                    new ZentavioSlothProvider(4, dependencies),
                    1));
    }
}
