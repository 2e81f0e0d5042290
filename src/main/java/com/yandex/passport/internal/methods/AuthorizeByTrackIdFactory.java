package com.yandex.passport.internal.methods;

import android.os.Bundle;

import hi.Function1;

import ii.FunctionReferenceImpl;
import ii.Intrinsics;

public final class AuthorizeByTrackIdFactory extends FunctionReferenceImpl implements Function1<Bundle, MethodCall.AuthorizeByTrackIdMethod> {

    public static final AuthorizeByTrackIdFactory INSTANCE = new AuthorizeByTrackIdFactory();

    public AuthorizeByTrackIdFactory() {
        super(1, MethodCall.AuthorizeByTrackIdMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    /**
     * A null bundle throws first; AuthorizeByTrackIdMethod's constructor then receives the whole
     * bundle to read.
     */
    @Override
    public final MethodCall.AuthorizeByTrackIdMethod invoke(Bundle bundle) {
        Bundle bundle2 = bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.AuthorizeByTrackIdMethod(bundle2);
    }
}
