/*
 * String key "uri", built with StringKey's one-argument constructor.
 */
package com.yandex.passport.internal.methods;

public final class UriMethod extends StringKey {

    public static final UriMethod INSTANCE = new UriMethod();

    public UriMethod() {
        super("uri");
    }
}
