/*
 * String key "extra", made through the one-argument StringKey constructor.
 */
package com.yandex.passport.internal.methods;

public final class ExtraMethod extends StringKey {

    public static final ExtraMethod INSTANCE = new ExtraMethod();

    public ExtraMethod() {
        super("extra");
    }
}
