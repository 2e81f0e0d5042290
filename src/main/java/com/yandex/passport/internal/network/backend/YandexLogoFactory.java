/*
 * Provides LogoRoundaboutItem to the dependency graph, built from the Activity and
 * UiLanguageProvider that the two raw providers yield on each call.
 */
package com.yandex.passport.internal.network.backend;

import android.app.Activity;

import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.ui.bouncer.roundabout.LogoRoundaboutItem;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 4 builds the logo item of the account list from the activity and the UI language.
 */
public final class YandexLogoFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final int selector;

    public YandexLogoFactory(Provider provider, Provider secondProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // The switch has only a default branch, so every selector value builds the logo item, not
        // just 4. If a provider yields the wrong type, the cast throws ClassCastException.
        switch (selector) {
            default:
                return new LogoRoundaboutItem((Activity) provider.get(), (UiLanguageProvider) secondProvider.get());
        }
    }
}
