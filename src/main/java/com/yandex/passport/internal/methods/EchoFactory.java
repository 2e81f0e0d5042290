/*
 * Function object that produces an EchoMethod whenever it is invoked with a Bundle.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class EchoFactory extends FunctionReferenceImpl implements Function1 {

    public static final EchoFactory INSTANCE = new EchoFactory();

    public EchoFactory() {
        super(1, MethodCall.EchoMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public final MethodCall.EchoMethod invoke(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        // The Bundle is only cast and null-checked; EchoMethod is built with no arguments, so
        // nothing in the Bundle is read even though the reference describes a Bundle constructor.
        return new MethodCall.EchoMethod();
    }
}
