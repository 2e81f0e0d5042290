/*
 * A static volatile flag, false until set; volatile makes a write from one thread visible to
 * readers on any other thread.
 */
package com.yandex.passport.internal.util;

/**
 * The switch of the web views' track check: while it is on, AuthWebViewClient lets through only urls
 * that carry a track (PassportPatterns.trackPattern).
 */
public final class ItemClickListener {
    public static volatile boolean trackCheckEnabled;

    private ItemClickListener() {
    }

    public static boolean isTrackCheckEnabled() {
        return trackCheckEnabled;
    }
}
