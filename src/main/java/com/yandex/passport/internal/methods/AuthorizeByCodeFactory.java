/*
 * Kotlin function object that turns a Bundle into an AuthorizeByCodeMethod call by passing the
 * whole Bundle to its constructor; INSTANCE is the shared copy.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class AuthorizeByCodeFactory extends FunctionReferenceImpl implements Function1 {

    public static final AuthorizeByCodeFactory INSTANCE = new AuthorizeByCodeFactory();

    public AuthorizeByCodeFactory() {
        // Reference metadata: one parameter, the target class and the Bundle-constructor
        // descriptor.
        super(1, MethodCall.AuthorizeByCodeMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public final MethodCall.AuthorizeByCodeMethod invoke(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.AuthorizeByCodeMethod(bundle2);
    }
}
