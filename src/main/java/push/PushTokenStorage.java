/*
 * Persists the push token as one string preference under key KEY_TOKEN, in a store named
 * PushTokenStorage. getToken and setToken both hand the single cached property reference to
 * StringPreference, which reads or writes the stored value.
 */
package push;

import ii.l_2;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import prefs.PreferenceStore;
import prefs.StringPreference;

import storage.PreferenceProvider;

import token.TokenStorage;

public final class PushTokenStorage implements TokenStorage {

    public final StringPreference tokenStore;

    /**
     * Holds the reference for the token property, built once in the static block; index 0 is the
     * only entry.
     */
    public static final KProperty<Object>[] delegatedProperties;
    static {
        KProperty[] genericDestructorsProperties = new KProperty[1];
        MutablePropertyReference1Impl mutablePropertyReference1 = new MutablePropertyReference1Impl(PushTokenStorage.class, "token", "getToken()Ljava/lang/String;", 0);
        Reflection.mutableProperty1(mutablePropertyReference1);
        genericDestructorsProperties[0] = mutablePropertyReference1;
        delegatedProperties = genericDestructorsProperties;
    }

    public PushTokenStorage(PreferenceProvider storageFactory) {
        l_2.f("storageFactory", storageFactory);
        // Because the store is opened by name here, every instance built from the same provider
        // reads and writes the same saved token.
        PreferenceStore keyValueStorage = PreferenceProvider.open(storageFactory, "PushTokenStorage");
        this.tokenStore = new StringPreference(keyValueStorage, "KEY_TOKEN");
    }

    @Override
    public final String getToken() {
        KProperty<Object> property = delegatedProperties[0];
        return (String) this.tokenStore.getValue(this, property);
    }

    @Override
    public final void setToken(String token) {
        KProperty<Object> property = delegatedProperties[0];
        this.tokenStore.setValue(this, property, token);
    }
}
