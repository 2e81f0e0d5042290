/*
 * Adapts a Consumer of Editable to TextWatcher: only afterTextChanged is forwarded, with the
 * edited Editable, while the other two callbacks do nothing.
 */
package com.yandex.passport.internal.ui.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.yandex.passport.legacy.async.Consumer;

public final class TextWatcherWrapper implements TextWatcher {
    public final Consumer<Editable> consumer;


    public TextWatcherWrapper(Consumer<Editable> consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.consumer.accept(editable);
    }
}
