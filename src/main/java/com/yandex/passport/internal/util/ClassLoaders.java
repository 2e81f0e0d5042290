/*
 * All three methods return the loader that loaded ClassLoaders itself, and the private constructor
 * keeps the class from being instantiated.
 */
package com.yandex.passport.internal.util;

/**
 * The class loader that knows the account module's parcelable classes, for reading bundles that
 * carry them.
 */
public final class ClassLoaders {
    private ClassLoaders() {
    }

    public static ClassLoader getPassportClassLoader() {
        return ClassLoaders.class.getClassLoader();
    }

    public static ClassLoader getClassLoader() {
        return getPassportClassLoader();
    }

    public static ClassLoader get() {
        return getPassportClassLoader();
    }
}
