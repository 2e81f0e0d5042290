/*
 * Adjusts Android configuration locales for the passport screens. When AuthProperties holds a
 * preferred locale, applyLocale switches the configuration, the process defaults and the returned
 * context to it; otherwise the caller's context passes through untouched.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import com.yandex.passport.internal.properties.AuthProperties;

import ii.l_2;

import java.util.ArrayList;
import java.util.Locale;

public final class LocaleHelper {

    public final AuthProperties properties;

    public LocaleHelper(AuthProperties authProperties) {
        l_2.f("properties", authProperties);
        this.properties = authProperties;
    }

    /**
     * Copies each entry of the configuration's locale list into a list and returns the first one;
     * an empty locale list makes get(0) throw IndexOutOfBoundsException.
     */
    public static Locale firstLocale(Configuration configuration) {
        ArrayList arrayList = new ArrayList();
        LocaleList localeList = configuration.getLocales();
        l_2.e("conf.locales", localeList);
        int size = localeList.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(localeList.get(i));
        }
        return (Locale) arrayList.get(0);
    }

    /** Returns a context using the configured locale, or the given context when none is set. */
    public final Context applyLocale(Context context) {
        l_2.f("context", context);
        Locale locale = this.properties.preferredLocale;
        if (locale != null) {
            Configuration configuration = context.getResources().getConfiguration();
            l_2.e("conf", configuration);
            firstLocale(configuration);
            // setLocale replaces the configuration's locale list with one holding only the
            // preferred locale, so the list read next has that single entry.
            configuration.setLocale(locale);
            LocaleList localeList = configuration.getLocales();
            l_2.e("conf.locales", localeList);
            // Both defaults change for the whole process, not only for the context returned below.
            LocaleList.setDefault(localeList);
            Locale.setDefault(locale);
            Context createConfigurationContext = context.createConfigurationContext(configuration);
            l_2.e("context.createConfigurationContext(conf)", createConfigurationContext);
            return createConfigurationContext;
        }
        return context;
    }
}
