/*
 * Attaches DebouncedTextWatchers to edit texts, all sharing one callback, and keeps one watcher
 * per view in a map keyed by that view.
 */
package com.yandex.passport.internal.ui.util;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.HashMap;

public final class TextWatcherRegistry {
    public final HashMap<TextView, DebouncedTextWatcher> watchers = new HashMap<>();
    public final DebouncedTextWatcher.DebouncedTextCallback callback;

    public TextWatcherRegistry(DebouncedTextWatcher.DebouncedTextCallback debouncedTextCallback) {
        this.callback = debouncedTextCallback;
    }

    public final void attachTo(AppCompatEditText editText) {
        DebouncedTextWatcher debouncedTextWatcher;
        HashMap<TextView, DebouncedTextWatcher> map = this.watchers;
        debouncedTextWatcher = map.get(editText);
        // The first attach creates and stores the watcher; later attaches of the same view reuse
        // it instead of building another, and it is added to the view's listeners on every call.
        if (debouncedTextWatcher == null) {
            debouncedTextWatcher = new DebouncedTextWatcher(editText, this.callback);
            map.put(editText, debouncedTextWatcher);
        }
        editText.addTextChangedListener(debouncedTextWatcher);
    }
}
