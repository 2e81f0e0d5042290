package com.yandex.passport.internal.methods;

import android.os.Bundle;

import hi.Function1;

import ii.FunctionReferenceImpl;
import ii.Intrinsics;

public final class AuthorizeByDeviceCodeFactory extends FunctionReferenceImpl implements Function1<Bundle, MethodCall.AuthorizeByDeviceCodeMethod> {

    public static final AuthorizeByDeviceCodeFactory INSTANCE = new AuthorizeByDeviceCodeFactory();

    public AuthorizeByDeviceCodeFactory() {
        super(1, MethodCall.AuthorizeByDeviceCodeMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    /**
     * A null bundle throws before construction; any other bundle is passed whole to
     * AuthorizeByDeviceCodeMethod's constructor.
     */
    @Override
    public final MethodCall.AuthorizeByDeviceCodeMethod invoke(Bundle bundle) {
        Bundle bundle2 = bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.AuthorizeByDeviceCodeMethod(bundle2);
    }
}
