/*
 * Builds the shared i2.g_2 lazily on the first call and returns that same object on every later
 * call.
 */
package com.yandex.passport.api;

import android.content.Context;

/**
 * Holds the one image loader that the account module's screens share for avatars.
 */
public final class PassportImageLoaderProvider {
    public static final PassportImageLoaderProvider INSTANCE = new PassportImageLoaderProvider();

    private i2.g_2 imageLoader;

    private PassportImageLoaderProvider() {
    }

    /**
     * Synchronized, so concurrent first calls build only one; any context passed after the first
     * call is ignored.
     */
    public final synchronized i2.g_2 getImageLoader(Context context) {
        if (imageLoader == null) {
            imageLoader = new i2.g_2(context);
        }
        return imageLoader;
    }
}
