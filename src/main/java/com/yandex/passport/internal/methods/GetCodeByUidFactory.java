/*
 * Bundle-to-call factory for GetCodeByUidMethod; unlike GetAccountByUidFactory it reads no Uid
 * itself and passes the whole Bundle on.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class GetCodeByUidFactory extends FunctionReferenceImpl implements Function1 {

    public static final GetCodeByUidFactory INSTANCE = new GetCodeByUidFactory();

    public GetCodeByUidFactory() {
        super(1, MethodCall.GetCodeByUidMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public final MethodCall.GetCodeByUidMethod invoke(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        // Throws before construction if the Bundle is null.
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.GetCodeByUidMethod(bundle2);
    }
}
