/*
 * Gives the UI locale by reading the helper's properties and the resources configuration afresh on
 * every call; nothing is cached.
 */
package com.yandex.passport.internal.ui.lang;

import android.content.Context;

import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.helper.LocaleHelper;

import java.util.Locale;

/**
 * The language set in the auth properties, else the first locale of the device.
 */
public final class UiLanguageProviderImpl implements UiLanguageProvider {
    public final Context context;
    public final LocaleHelper localeHelper;

    public UiLanguageProviderImpl(Context context, LocaleHelper localeHelper) {
        this.context = context;
        this.localeHelper = localeHelper;
    }

    @Override
    public Locale getUiLanguage() {
        Locale locale = localeHelper.properties.preferredLocale;
        // A null preferred locale falls back to the first locale of the current configuration, so
        // the result follows device language changes.
        return locale != null ? locale : LocaleHelper.firstLocale(context.getResources().getConfiguration());
    }
}
