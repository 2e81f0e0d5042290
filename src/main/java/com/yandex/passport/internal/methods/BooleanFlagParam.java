/*
 * A StringParam stored under the key flag, with one shared INSTANCE.
 */
package com.yandex.passport.internal.methods;

public final class BooleanFlagParam extends StringParam {
    public static final BooleanFlagParam INSTANCE = new BooleanFlagParam();

    public BooleanFlagParam() {
        super("flag");
    }
}
