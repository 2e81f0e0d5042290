/*
 * A static lookup through ContextProvider's context, so callers need no Context of their own.
 */
package com.yandex.passport.common.resources;

import com.yandex.passport.common.util.ContextProvider;

/**
 * Resolves string resources against the application context.
 */
public final class StringResources {
    public static String getString(int resId) {
        return ContextProvider.getContext().getString(resId);
    }
}
