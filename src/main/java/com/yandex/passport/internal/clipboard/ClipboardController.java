/*
 * Lets callers copy text without holding the Android ClipboardManager themselves.
 */
package com.yandex.passport.internal.clipboard;

/**
 * Puts text on the system clipboard.
 */
public interface ClipboardController {
    void copy(String text);
}
