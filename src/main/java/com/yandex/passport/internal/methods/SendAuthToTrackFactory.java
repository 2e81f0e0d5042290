/*
 * Builds a SendAuthToTrackMethod from the given Bundle, which it casts and null-checks but does
 * not read.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class SendAuthToTrackFactory extends FunctionReferenceImpl implements Function1 {

    public static final SendAuthToTrackFactory INSTANCE = new SendAuthToTrackFactory();

    public SendAuthToTrackFactory() {
        // Reflection metadata: one parameter, the target class and the Bundle-constructor
        // descriptor.
        super(1, MethodCall.SendAuthToTrackMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public final MethodCall.SendAuthToTrackMethod invoke(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.SendAuthToTrackMethod(bundle2);
    }
}
