/*
 * Function object that builds an AcceptDeviceAuthorizationMethod call from an incoming Bundle by
 * handing the whole Bundle to the call's constructor; the shared INSTANCE serves as the
 * Bundle-to-call factory.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class AcceptDeviceAuthorizationFactory extends FunctionReferenceImpl implements Function1 {

    public static final AcceptDeviceAuthorizationFactory INSTANCE = new AcceptDeviceAuthorizationFactory();

    public AcceptDeviceAuthorizationFactory() {
        // Arity 1, pointing at the call's Bundle constructor; the descriptor string describes that
        // constructor for Kotlin reflection.
        super(1, MethodCall.AcceptDeviceAuthorizationMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public final MethodCall.AcceptDeviceAuthorizationMethod invoke(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.AcceptDeviceAuthorizationMethod(bundle2);
    }
}
