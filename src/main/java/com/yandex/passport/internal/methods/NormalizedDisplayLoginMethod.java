/*
 * String key "normalized_display_login"; LoginMethod's String constructor picks it only when the
 * mode is 2.
 */
package com.yandex.passport.internal.methods;

public final class NormalizedDisplayLoginMethod extends StringKey {

    public static final NormalizedDisplayLoginMethod INSTANCE = new NormalizedDisplayLoginMethod();

    public NormalizedDisplayLoginMethod() {
        super("normalized_display_login", 1);
    }
}
