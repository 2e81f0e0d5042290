/*
 * Builds a GetAccountByUidMethod from a Bundle by reading the Uid under "passport-uid" first,
 * instead of handing the Bundle to the call. INSTANCE is the shared function object.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

import com.yandex.passport.internal.entities.Uid;

public final class GetAccountByUidFactory extends FunctionReferenceImpl implements Function1 {

    public static final GetAccountByUidFactory INSTANCE = new GetAccountByUidFactory();

    public GetAccountByUidFactory() {
        super(1, MethodCall.GetAccountByUidMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public final MethodCall.GetAccountByUidMethod invoke(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        // Reading goes through PassportUidMethod, the same key UidMethod writes with, so both
        // sides agree on the entry name.
        return new MethodCall.GetAccountByUidMethod((Uid) PassportUidMethod.INSTANCE.readFromBundle(bundle2));
    }
}
