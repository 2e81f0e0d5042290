/*
 * Wraps a SharedPreferences and returns all of its entries, keyed by preference name, as
 * SharedPreferences.getAll gives them.
 */
package async;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * A preferences file whose values are JSON strings.
 */
public final class Preferences {
    public final SharedPreferences prefs;

    public Preferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public final Map<String, ?> getAll() {
        return this.prefs.getAll();
    }
}
