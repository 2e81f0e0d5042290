/*
 * Holds the preferences behind stored flags, the serializer for their values and an
 * insertion-ordered cache that FlagsResponseHandler clears before re-reading the preferences.
 */
package app.flags;

import async.Preferences;
import api.connection.CallbackAdapter;

import java.util.LinkedHashMap;

public final class FlagsStorage {
    public final LinkedHashMap cache;
    public final Preferences prefs;
    public final CallbackAdapter serializer;

    public FlagsStorage(Preferences preferences, CallbackAdapter callbackAdapter) {
        ii.l_2.f("prefs", preferences);
        this.prefs = preferences;
        this.serializer = callbackAdapter;
        this.cache = new LinkedHashMap();
    }
}
