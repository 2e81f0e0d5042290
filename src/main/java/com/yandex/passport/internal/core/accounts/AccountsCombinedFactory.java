/*
 * Injection factory that builds a new WebViewSlab from six providers, read in constructor order:
 * layout, activity, web view controller, event reporter, URL checker and orientation controller.
 */
package com.yandex.passport.internal.core.accounts;

import android.app.Activity;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.ui.ActivityOrientationController;
import com.yandex.passport.internal.ui.common.web.WebUrlChecker;
import com.yandex.passport.internal.ui.common.web.WebViewController;
import com.yandex.passport.internal.ui.common.web.WebViewLayout;
import com.yandex.passport.internal.ui.common.web.WebViewSlab;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the web view slab of a challenge screen.
 */
public final class AccountsCombinedFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;

    public AccountsCombinedFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    /**
     * Same as calling the constructor; it caches nothing, so each call returns a distinct factory.
     */
    public static AccountsCombinedFactory create(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider) {
        return new AccountsCombinedFactory(provider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
    }

    @Override
    public final Object get() {
        // Each get() pulls a value from all six providers, and a provider yielding the wrong type
        // fails here with ClassCastException.
        return new WebViewSlab((WebViewLayout) provider.get(), (Activity) secondProvider.get(), (WebViewController) thirdProvider.get(), (EventReporter2) fourthProvider.get(), (WebUrlChecker) fifthProvider.get(), (ActivityOrientationController) sixthProvider.get());
    }
}
