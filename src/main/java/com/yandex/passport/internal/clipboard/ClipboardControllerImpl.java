/*
 * Implements copying through the Android ClipboardManager it is given.
 */
package com.yandex.passport.internal.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;

public final class ClipboardControllerImpl implements ClipboardController {
    public final ClipboardManager clipboardManager;

    public ClipboardControllerImpl(ClipboardManager clipboardManager) {
        this.clipboardManager = clipboardManager;
    }

    @Override
    public void copy(String text) {
        // The clip has a null label and replaces whatever primary clip the system held before; the
        // text is passed on unchanged.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
