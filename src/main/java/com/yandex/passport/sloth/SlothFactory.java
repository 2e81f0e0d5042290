/*
 * Builds a Sloth on each get() call by taking one value from each of eight injected providers and
 * passing them to the Sloth constructor in a fixed order. The factory holds only the providers, so
 * whether the parts are fresh or shared depends on how each provider was bound.
 */
package com.yandex.passport.sloth;

public final class SlothFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<com.yandex.passport.sloth.data.SlothParams> paramsProvider;
    public final javax.inject.Provider<com.yandex.passport.sloth.command.CommandRegistry> commandRegistryProvider;
    public final javax.inject.Provider<SlothEventHandler> handlerProvider;
    public final javax.inject.Provider<com.yandex.passport.sloth.url.UrlHandler> urlProvider;
    public final javax.inject.Provider<SlothController> controllerProvider;
    public final javax.inject.Provider<com.yandex.passport.sloth.url.UrlResolver> urlResolverProvider;
    /**
     * Field names do not always match the provided type. uiProvider yields a SlothFailureHandler,
     * sessionProvider yields a SlothReporter, and urlProvider yields a UrlHandler rather than a
     * UrlResolver.
     */
    public final javax.inject.Provider<com.yandex.passport.sloth.ui.SlothFailureHandler> uiProvider;
    public final javax.inject.Provider<SlothReporter> sessionProvider;

    public SlothFactory(javax.inject.Provider<com.yandex.passport.sloth.data.SlothParams> paramsProvider, javax.inject.Provider<com.yandex.passport.sloth.command.CommandRegistry> commandRegistryProvider, javax.inject.Provider<SlothEventHandler> handlerProvider, javax.inject.Provider<com.yandex.passport.sloth.url.UrlHandler> urlProvider, javax.inject.Provider<SlothController> controllerProvider, javax.inject.Provider<com.yandex.passport.sloth.url.UrlResolver> urlResolverProvider, javax.inject.Provider<com.yandex.passport.sloth.ui.SlothFailureHandler> uiProvider, javax.inject.Provider<SlothReporter> sessionProvider) {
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
        // Argument order must match the Sloth constructor: params, command registry, event
        // handler, URL handler, controller, URL resolver, failure handler, reporter. Every get()
        // asks every provider again.
        return new Sloth(paramsProvider.get(), commandRegistryProvider.get(), handlerProvider.get(), urlProvider.get(), controllerProvider.get(), urlResolverProvider.get(), uiProvider.get(), sessionProvider.get());
    }
}
