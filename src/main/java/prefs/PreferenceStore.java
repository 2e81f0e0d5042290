/*
 * Wraps one SharedPreferences and puts keyPrefix in front of every key it is given, so callers
 * pass bare keys. Each put opens a fresh editor and applies it, which saves asynchronously.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * One preferences file; every key of its preferences is written under keyPrefix.
 */
public final class PreferenceStore {
    public final SharedPreferences sharedPreferences;
    public final String keyPrefix;

    public PreferenceStore(SharedPreferences sharedPreferences, String keyPrefix) {
        this.sharedPreferences = sharedPreferences;
        this.keyPrefix = keyPrefix;
    }

    /**
     * Hands out a raw editor. Keys written through it get no prefix, so callers must add keyPrefix
     * themselves.
     */
    public final SharedPreferences.Editor edit() {
        return sharedPreferences.edit();
    }

    public final String getString(String key, String defaultValue) {
        return sharedPreferences.getString(keyPrefix + key, defaultValue);
    }

    public final void putString(String key, String value) {
        edit().putString(keyPrefix + key, value).apply();
    }

    /**
     * Takes the value before the key, the reverse of putString's order.
     */
    public final void putLong(long value, String key) {
        edit().putLong(keyPrefix + key, value).apply();
    }
}
