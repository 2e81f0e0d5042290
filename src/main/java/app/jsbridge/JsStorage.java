/*
 * Holds one PreferenceStore in a public final field that is fixed when the object is made.
 */
package app.jsbridge;

import prefs.PreferenceStore;

/**
 * The store that the page's read calls look values up in.
 */
public final class JsStorage {
    public final PreferenceStore keyValueStorage;

    public JsStorage(PreferenceStore keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }
}
