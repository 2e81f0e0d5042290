package com.yandex.passport.internal.methods;

import android.os.Bundle;

import hi.Function1;

import ii.FunctionReferenceImpl;
import ii.Intrinsics;

public final class IsAutoLoginDisabledFactory extends FunctionReferenceImpl implements Function1<Bundle, MethodCall.IsAutoLoginDisabledMethod> {

    public static final IsAutoLoginDisabledFactory INSTANCE = new IsAutoLoginDisabledFactory();

    public IsAutoLoginDisabledFactory() {
        super(1, MethodCall.IsAutoLoginDisabledMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    /**
     * A null bundle throws before construction; any other bundle goes unchanged to
     * IsAutoLoginDisabledMethod's constructor.
     */
    @Override
    public final MethodCall.IsAutoLoginDisabledMethod invoke(Bundle bundle) {
        Bundle bundle2 = bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.IsAutoLoginDisabledMethod(bundle2);
    }
}
