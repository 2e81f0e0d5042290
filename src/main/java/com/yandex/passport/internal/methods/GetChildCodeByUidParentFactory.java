/*
 * Creates a GetChildCodeByUidParentMethod from a Bundle, passing the Bundle itself on unread;
 * INSTANCE is the shared function object.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class GetChildCodeByUidParentFactory extends FunctionReferenceImpl implements Function1 {

    public static final GetChildCodeByUidParentFactory INSTANCE = new GetChildCodeByUidParentFactory();

    public GetChildCodeByUidParentFactory() {
        // Arity 1 constructor reference; the descriptor names the Bundle constructor that invoke
        // calls below.
        super(1, MethodCall.GetChildCodeByUidParentMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public final MethodCall.GetChildCodeByUidParentMethod invoke(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.GetChildCodeByUidParentMethod(bundle2);
    }
}
