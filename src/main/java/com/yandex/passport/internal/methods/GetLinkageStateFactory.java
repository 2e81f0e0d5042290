/*
 * Turns a Bundle into a GetLinkageStateMethod by direct construction, with a cast and null check
 * as the only validation here.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class GetLinkageStateFactory extends FunctionReferenceImpl implements Function1 {

    public static final GetLinkageStateFactory INSTANCE = new GetLinkageStateFactory();

    public GetLinkageStateFactory() {
        // Metadata for a one-argument reference to the Bundle constructor.
        super(1, MethodCall.GetLinkageStateMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public final MethodCall.GetLinkageStateMethod invoke(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.GetLinkageStateMethod(bundle2);
    }
}
