/*
 * Produces an IsAutoLoginDisabledMethod for each Bundle passed to invoke, leaving all reading of
 * the Bundle to that call's constructor.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class IsAutoLoginDisabledFactory extends FunctionReferenceImpl implements Function1 {

    public static final IsAutoLoginDisabledFactory INSTANCE = new IsAutoLoginDisabledFactory();

    public IsAutoLoginDisabledFactory() {
        super(1, MethodCall.IsAutoLoginDisabledMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public final MethodCall.IsAutoLoginDisabledMethod invoke(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        // Null fails here with the parameter name p0, before any call object exists.
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.IsAutoLoginDisabledMethod(bundle2);
    }
}
