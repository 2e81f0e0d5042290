/*
 * Wraps a SharedPreferences.Editor: write and remove only stage changes, and nothing reaches the
 * preferences until apply, which commits them in memory and saves them asynchronously.
 */
package app.async;

import android.content.SharedPreferences;

/**
 * Collects changes to a PrefsStore; apply writes them all at once.
 */
public final class PrefsEditor implements PrefsWriter {
    public final SharedPreferences.Editor editor;

    public PrefsEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void write(OrderedValues<String> values, String key) {
        this.editor.putStringSet(key, values.values);
    }

    @Override
    public final void remove(String key) {
        this.editor.remove(key);
    }

    public final void apply() {
        this.editor.apply();
    }
}
