package com.yandex.passport.internal.methods;

import android.os.Bundle;

import hi.Function1;

import ii.FunctionReferenceImpl;
import ii.Intrinsics;

public final class GetCodeByUidFactory extends FunctionReferenceImpl implements Function1<Bundle, MethodCall.GetCodeByUidMethod> {

    public static final GetCodeByUidFactory INSTANCE = new GetCodeByUidFactory();

    public GetCodeByUidFactory() {
        super(1, MethodCall.GetCodeByUidMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    /**
     * Null bundle throws; otherwise GetCodeByUidMethod's constructor reads what it needs from it.
     */
    @Override
    public final MethodCall.GetCodeByUidMethod invoke(Bundle bundle) {
        Bundle bundle2 = bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.GetCodeByUidMethod(bundle2);
    }
}
