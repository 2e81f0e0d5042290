package com.yandex.passport.internal.methods;

import android.os.Bundle;

import hi.Function1;

import ii.FunctionReferenceImpl;
import ii.Intrinsics;

public final class GetLinkageStateFactory extends FunctionReferenceImpl implements Function1<Bundle, MethodCall.GetLinkageStateMethod> {

    public static final GetLinkageStateFactory INSTANCE = new GetLinkageStateFactory();

    public GetLinkageStateFactory() {
        super(1, MethodCall.GetLinkageStateMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    /**
     * The non-null check runs before construction; the bundle is handed on as is.
     */
    @Override
    public final MethodCall.GetLinkageStateMethod invoke(Bundle bundle) {
        Bundle bundle2 = bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.GetLinkageStateMethod(bundle2);
    }
}
