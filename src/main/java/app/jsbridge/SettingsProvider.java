/*
 * Holds the PrefsWrapper it was built with in a final public field.
 */
package app.jsbridge;

import v5.PrefsWrapper;

/**
 * The store that the page's save calls write to.
 */
public final class SettingsProvider {
    public final PrefsWrapper prefs;

    public SettingsProvider(PrefsWrapper prefs) {
        this.prefs = prefs;
    }
}
