package com.yandex.passport.sloth;

/**
 * Builds a new Sloth on every get call, pulling one fresh value from each provider; whether those
 * values are shared depends on how each provider is scoped.
 */
public final class SlothFactory implements rh.d_2 {
    public final th.Provider<com.yandex.passport.sloth.data.SlothParams> paramsProvider;
    public final th.Provider<com.yandex.passport.sloth.command.CommandRegistry> commandRegistryProvider;
    public final th.Provider<SlothEventHandler> handlerProvider;
    public final th.Provider<com.yandex.passport.sloth.url.UrlHandler> urlProvider;
    public final th.Provider<SlothController> controllerProvider;
    public final th.Provider<com.yandex.passport.sloth.url.UrlResolver> urlResolverProvider;
    public final th.Provider<com.yandex.passport.sloth.ui.SlothFailureHandler> uiProvider;
    public final th.Provider<SlothReporter> sessionProvider;

    public SlothFactory(th.Provider<com.yandex.passport.sloth.data.SlothParams> paramsProvider, th.Provider<com.yandex.passport.sloth.command.CommandRegistry> commandRegistryProvider, th.Provider<SlothEventHandler> handlerProvider, th.Provider<com.yandex.passport.sloth.url.UrlHandler> urlProvider, th.Provider<SlothController> controllerProvider, th.Provider<com.yandex.passport.sloth.url.UrlResolver> urlResolverProvider, th.Provider<com.yandex.passport.sloth.ui.SlothFailureHandler> uiProvider, th.Provider<SlothReporter> sessionProvider) {
        this.paramsProvider = paramsProvider;
        this.commandRegistryProvider = commandRegistryProvider;
        this.handlerProvider = handlerProvider;
        this.urlProvider = urlProvider;
        this.controllerProvider = controllerProvider;
        this.urlResolverProvider = urlResolverProvider;
        this.uiProvider = uiProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // Arguments must stay in the order of the Sloth constructor, since several share no type
        // check beyond position once wired.
        return new Sloth(paramsProvider.get(), commandRegistryProvider.get(), handlerProvider.get(), urlProvider.get(), controllerProvider.get(), urlResolverProvider.get(), uiProvider.get(), sessionProvider.get());
    }
}
