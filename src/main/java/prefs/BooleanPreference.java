/*
 * Immutable descriptor that pairs a store, a key and a fallback boolean. It performs no reads or
 * writes itself.
 */
package prefs;

/**
 * A boolean kept under one key of a store, defaultValue while unset.
 */
public final class BooleanPreference {
    public final PreferenceStore store;
    public final String key;
    public final boolean defaultValue;

    public BooleanPreference(PreferenceStore store, String key, boolean defaultValue) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
