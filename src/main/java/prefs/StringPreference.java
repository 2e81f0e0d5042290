/*
 * Kotlin property delegate over a PreferenceStore. Reads and writes go straight to the store's
 * SharedPreferences under keyPrefix plus key.
 */
package prefs;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A nullable string kept under one key of a store; null removes the key.
 */
public final class StringPreference implements ReadWriteProperty<Object, String> {
    public final PreferenceStore store;
    public final String key;

    public StringPreference(PreferenceStore store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public final String getValue(Object thisRef, KProperty<?> property) {
        // Null when the key was never written or has been removed.
        return store.sharedPreferences.getString(store.keyPrefix + key, null);
    }

    @Override
    public final void setValue(Object thisRef, KProperty<?> property, String value) {
        // Removing the key, rather than storing null, makes a cleared value read back exactly like
        // one that was never set.
        if (value == null) {
            store.edit().remove(store.keyPrefix + key).apply();
        } else {
            store.edit().putString(store.keyPrefix + key, value).apply();
        }
    }
}
