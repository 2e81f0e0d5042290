/*
 * open is a static helper: it fetches the named file through the given provider and wraps it in a
 * new PreferenceStore on each call.
 */
package storage;

import android.content.SharedPreferences;

import prefs.PreferenceStore;

/**
 * Hands out the app's preferences files by name.
 */
public interface PreferenceProvider {
    SharedPreferences getPreferences(String name);

    static PreferenceStore open(PreferenceProvider provider, String name) {
        return new PreferenceStore(provider.getPreferences(name), "");
    }
}
