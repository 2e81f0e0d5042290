/*
 * Boxes a boolean and binds it to the "need-display-name-variants" key held by
 * NeedDisplayNameVariantsMethod.
 */
package com.yandex.passport.internal.methods;

public final class BooleanNeedDisplayNameVariantsMethod extends ValueParam<Boolean> {
    public BooleanNeedDisplayNameVariantsMethod(boolean z) {
        super(NeedDisplayNameVariantsMethod.INSTANCE, Boolean.valueOf(z));
    }
}
