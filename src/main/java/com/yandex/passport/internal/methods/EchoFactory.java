package com.yandex.passport.internal.methods;

import android.os.Bundle;

import hi.Function1;

import ii.FunctionReferenceImpl;
import ii.Intrinsics;

public final class EchoFactory extends FunctionReferenceImpl implements Function1<Bundle, MethodCall.EchoMethod> {

    public static final EchoFactory INSTANCE = new EchoFactory();

    public EchoFactory() {
        super(1, MethodCall.EchoMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    /**
     * The bundle must be non-null but is otherwise ignored; each call yields a fresh argument-less
     * EchoMethod.
     */
    @Override
    public final MethodCall.EchoMethod invoke(Bundle bundle) {
        Bundle bundle2 = bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.EchoMethod();
    }
}
