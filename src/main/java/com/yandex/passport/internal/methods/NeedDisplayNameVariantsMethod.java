/*
 * Shared StringParam key "need-display-name-variants", which BooleanNeedDisplayNameVariantsMethod
 * pairs with a boxed boolean.
 */
package com.yandex.passport.internal.methods;

public final class NeedDisplayNameVariantsMethod extends StringParam {

    public static final NeedDisplayNameVariantsMethod INSTANCE = new NeedDisplayNameVariantsMethod();

    public NeedDisplayNameVariantsMethod() {
        super("need-display-name-variants");
    }
}
