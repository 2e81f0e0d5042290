/*
 * Keeps the selected app theme in a named preference store. The static block builds the Kotlin
 * property-reference array for the delegated selectedTheme property, whose getter returns an int.
 * The constructor opens the store by name and passes it twice to a new ViewProvider.
 */
package app.theming;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import prefs.PreferenceStore;
import preferences.ViewProvider;

import storage.PreferenceProvider;

import kotlin.reflect.KProperty;

public final class AppThemeStorage {
    public static final KProperty<Object>[] delegatedProperties;

    public final ViewProvider selectedThemeStorage;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl mutablePropertyReference1Impl = new MutablePropertyReference1Impl(AppThemeStorage.class, "selectedTheme", "getSelectedTheme()I", 0);
        properties[0] = Reflection.mutableProperty1(mutablePropertyReference1Impl);
        delegatedProperties = properties;
    }

    public AppThemeStorage(PreferenceProvider factory) {
        PreferenceStore themeHolder = PreferenceProvider.open(factory, "com.yandex.go.theming.AppThemeHolder");
        this.selectedThemeStorage = new ViewProvider(themeHolder, themeHolder);
    }
}
