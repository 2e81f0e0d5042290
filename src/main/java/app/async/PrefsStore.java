/*
 * Reads string sets from a SharedPreferences and hands out PrefsEditor wrappers for writing; each
 * call to edit starts a new, separate editor.
 */
package app.async;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A preferences file whose values are string sets.
 */
public final class PrefsStore {
    public final SharedPreferences prefs;

    public PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * The stored set under the key, or the given default when there is none.
     */
    public final OrderedValues<String> read(OrderedValues<String> defaultValue, String key) {
        Set<String> stored = this.prefs.getStringSet(key, null);
        // Copied into a new LinkedHashSet, so changes made to the result never touch the set the
        // preferences handed out.
        return stored != null ? new OrderedValues<>(new LinkedHashSet<>(stored)) : defaultValue;
    }

    public final Map<String, ?> getAll() {
        return this.prefs.getAll();
    }

    public final PrefsEditor edit() {
        return new PrefsEditor(this.prefs.edit());
    }
}
