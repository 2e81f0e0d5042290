/*
 * Injection factory that builds a new SmsRetrieverHelper from a Context and a PreferenceStorage
 * each time get() is called.
 */
package com.yandex.passport.internal.common;

import android.content.Context;

import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.storage.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 3 builds the SMS retriever helper from the context and the preferences.
 */
public final class SmsRetrieverHelperFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final int selector;

    public SmsRetrieverHelperFactory(Provider provider, Provider secondProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // The selector is stored, but the switch has only a default branch, so 3 and any other
        // value give the same helper. The first provider must supply the Context and the second
        // the storage.
        switch (selector) {
            default:
                return new SmsRetrieverHelper((Context) provider.get(), (PreferenceStorage) secondProvider.get());
        }
    }
}
