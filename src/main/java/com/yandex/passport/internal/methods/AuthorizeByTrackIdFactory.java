/*
 * Builds an AuthorizeByTrackIdMethod around the given Bundle. invoke takes Object because
 * Function1 is used raw, so the argument is cast to Bundle and null-checked before construction.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class AuthorizeByTrackIdFactory extends FunctionReferenceImpl implements Function1 {

    public static final AuthorizeByTrackIdFactory INSTANCE = new AuthorizeByTrackIdFactory();

    public AuthorizeByTrackIdFactory() {
        super(1, MethodCall.AuthorizeByTrackIdMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public final MethodCall.AuthorizeByTrackIdMethod invoke(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        // Null input fails here under the name p0.
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.AuthorizeByTrackIdMethod(bundle2);
    }
}
