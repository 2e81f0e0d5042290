/*
 * Function1 adapter producing an AuthorizeByDeviceCodeMethod from a Bundle; each invoke creates a
 * fresh call object, while the factory itself is the single INSTANCE.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class AuthorizeByDeviceCodeFactory extends FunctionReferenceImpl implements Function1 {

    public static final AuthorizeByDeviceCodeFactory INSTANCE = new AuthorizeByDeviceCodeFactory();

    public AuthorizeByDeviceCodeFactory() {
        // Describes the referenced constructor for Kotlin reflection: arity 1, taking a Bundle.
        super(1, MethodCall.AuthorizeByDeviceCodeMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public final MethodCall.AuthorizeByDeviceCodeMethod invoke(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.AuthorizeByDeviceCodeMethod(bundle2);
    }
}
