/*
 * Receives the delayed messages that DebouncedTextWatcher queues after each edit and passes their
 * text to the callback's updateDelayed, on the looper it was built with.
 */
package com.yandex.passport.internal.ui.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public final class DebouncedTextHandler extends Handler {
    public final DebouncedTextWatcher.DebouncedTextCallback callback;
    public final TextView textView;

    public DebouncedTextHandler(Looper looper, DebouncedTextWatcher.DebouncedTextCallback debouncedTextCallback, AppCompatEditText editText) {
        super(looper);
        this.callback = debouncedTextCallback;
        this.textView = editText;
    }

    @Override
    public final void handleMessage(Message message) {
        // message.obj must be the String the watcher stored with obtainMessage; anything else
        // fails the cast.
        String text = (String) message.obj;
        this.callback.updateDelayed(this.textView, text);
    }
}
