/*
 * Immutable descriptor that pairs a store, a key and a fallback long. PreferenceStore.putLong
 * takes the same kind of key and a long.
 */
package prefs;

/**
 * A long kept under one key of a store, defaultValue while unset.
 */
public final class LongPreference {
    public final PreferenceStore store;
    public final String key;
    public final long defaultValue;

    public LongPreference(PreferenceStore store, String key, long defaultValue) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
