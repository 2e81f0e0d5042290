/*
 * Dagger factory that builds either a ClientChooser or an AnnouncingProvider, depending on which
 * constructor was used. The three-argument constructor keeps a module and two map providers and
 * sets the selector to -1, which leads to the ClientChooser branch; the four-argument constructor
 * clears the module and takes the selector directly.
 */
package com.yandex.passport.internal.core.announcing;

import android.content.Context;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.network.client.ClientChooser;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;

/**
 * Without a selector builds the client chooser; selector 0 builds the announcing provider.
 */
public final class ClientChooserAndAnnouncingFactory implements Factory {
    public final Object module;
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int selector;

    public ClientChooserAndAnnouncingFactory(Object module, Provider provider, Provider secondProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = null;
        this.selector = -1;
    }

    public ClientChooserAndAnnouncingFactory(Provider provider, Provider secondProvider, Provider thirdProvider, int selector) {
        this.module = null;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        if (module != null) {
            module.getClass();
        }
        switch (selector) {
            // Selector 0 reads all three providers, as context, clock and event reporter.
            case 0:
                return new AnnouncingProvider((Context) provider.get(), (TimeUtils) secondProvider.get(), (EventReporter2) thirdProvider.get());
            default:
                // Any selector other than 0 lands here and reads only the first two providers,
                // both cast to maps.
                return new ClientChooser((Map) provider.get(), (Map) secondProvider.get());
        }
    }
}
