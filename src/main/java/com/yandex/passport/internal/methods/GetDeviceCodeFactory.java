package com.yandex.passport.internal.methods;

import android.os.Bundle;

import hi.Function1;

import ii.FunctionReferenceImpl;
import ii.Intrinsics;

public final class GetDeviceCodeFactory extends FunctionReferenceImpl implements Function1<Bundle, MethodCall.GetDeviceCodeMethod> {

    public static final GetDeviceCodeFactory INSTANCE = new GetDeviceCodeFactory();

    public GetDeviceCodeFactory() {
        super(1, MethodCall.GetDeviceCodeMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    /**
     * A null bundle fails the check; any other bundle goes straight to GetDeviceCodeMethod's
     * constructor.
     */
    @Override
    public final MethodCall.GetDeviceCodeMethod invoke(Bundle bundle) {
        Bundle bundle2 = bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.GetDeviceCodeMethod(bundle2);
    }
}
