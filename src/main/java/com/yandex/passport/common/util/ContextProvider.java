/*
 * Holds the application context in a public static field that must be assigned before getContext
 * is called; while it is unset, getContext throws IllegalStateException.
 */
package com.yandex.passport.common.util;

import android.content.Context;

/**
 * The application context, set once when the account module is created.
 */
public final class ContextProvider {
    public static Context applicationContext;

    public static Context getContext() {
        Context context = applicationContext;
        if (context == null) {
            throw new IllegalStateException("Application context is not set");
        }
        return context;
    }
}
