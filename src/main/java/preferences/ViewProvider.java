/*
 * Plain holder of two PreferenceStore references, the live store and the one for defaults. It
 * reads and writes nothing itself.
 */
package preferences;

import prefs.PreferenceStore;

/**
 * The selected theme, an int kept in a store, with the store that holds its default.
 */
public final class ViewProvider {
    public final PreferenceStore store;
    public final PreferenceStore defaults;

    public ViewProvider(PreferenceStore store, PreferenceStore defaults) {
        this.store = store;
        this.defaults = defaults;
    }
}
