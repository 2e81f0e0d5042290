/*
 * Watches one edit text and reports its text twice per edit through a DebouncedTextCallback: at
 * once, and again once edits pause, through a DebouncedTextHandler on the main looper. The queued
 * message with what 1 is the only state carried from one edit to the next.
 */
package com.yandex.passport.internal.ui.util;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public final class DebouncedTextWatcher implements TextWatcher {
    public final TextView textView;
    public final DebouncedTextCallback callback;
    public final DebouncedTextHandler handler;

    public DebouncedTextWatcher(AppCompatEditText editText, DebouncedTextCallback debouncedTextCallback) {
        this.textView = editText;
        this.callback = debouncedTextCallback;
        this.handler = new DebouncedTextHandler(Looper.getMainLooper(), debouncedTextCallback, editText);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Removing the queued message before every change means only the last edit's delayed
        // report survives: typing "a" then "ab" within 300 ms calls updateImmediately for both but
        // updateDelayed only for "ab".
        this.handler.removeMessages(1);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    // Reports the text at once and again after 300 ms without further edits.
    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        this.callback.updateImmediately(this.textView, text);
        Handler handler = this.handler;
        // The text is copied to a String now, so the delayed report carries this edit's text and
        // not whatever the field holds later.
        handler.sendMessageDelayed(handler.obtainMessage(1, text), 300L);
    }

    public interface DebouncedTextCallback {
        void updateImmediately(TextView textView, String text);
        void updateDelayed(TextView textView, String text);
    }
}
