package com.yandex.passport.internal.methods;

import android.os.Bundle;

import hi.Function1;

import ii.FunctionReferenceImpl;
import ii.Intrinsics;

public final class LogoutFactory extends FunctionReferenceImpl implements Function1<Bundle, MethodCall.LogoutMethod> {

    public static final LogoutFactory INSTANCE = new LogoutFactory();

    public LogoutFactory() {
        super(1, MethodCall.LogoutMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    /**
     * A null bundle fails before construction; the bundle is then passed on whole.
     */
    @Override
    public final MethodCall.LogoutMethod invoke(Bundle bundle) {
        Bundle bundle2 = bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.LogoutMethod(bundle2);
    }
}
