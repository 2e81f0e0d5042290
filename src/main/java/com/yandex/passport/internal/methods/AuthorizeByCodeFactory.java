package com.yandex.passport.internal.methods;

import android.os.Bundle;

import hi.Function1;

import ii.FunctionReferenceImpl;
import ii.Intrinsics;

public final class AuthorizeByCodeFactory extends FunctionReferenceImpl implements Function1<Bundle, MethodCall.AuthorizeByCodeMethod> {

    public static final AuthorizeByCodeFactory INSTANCE = new AuthorizeByCodeFactory();

    public AuthorizeByCodeFactory() {
        super(1, MethodCall.AuthorizeByCodeMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    /**
     * A null bundle throws before construction; otherwise the whole bundle goes unread to
     * AuthorizeByCodeMethod's constructor.
     */
    @Override
    public final MethodCall.AuthorizeByCodeMethod invoke(Bundle bundle) {
        Bundle bundle2 = bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.AuthorizeByCodeMethod(bundle2);
    }
}
