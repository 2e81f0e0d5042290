package com.yandex.passport.internal.methods;

import android.os.Bundle;

import hi.Function1;

import ii.FunctionReferenceImpl;
import ii.Intrinsics;

public final class GetChildCodeByUidParentFactory extends FunctionReferenceImpl implements Function1<Bundle, MethodCall.GetChildCodeByUidParentMethod> {

    public static final GetChildCodeByUidParentFactory INSTANCE = new GetChildCodeByUidParentFactory();

    public GetChildCodeByUidParentFactory() {
        super(1, MethodCall.GetChildCodeByUidParentMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    /**
     * A null bundle throws before construction; otherwise the full bundle is passed to
     * GetChildCodeByUidParentMethod.
     */
    @Override
    public final MethodCall.GetChildCodeByUidParentMethod invoke(Bundle bundle) {
        Bundle bundle2 = bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.GetChildCodeByUidParentMethod(bundle2);
    }
}
