/*
 * Function object mapping a Bundle to a new LogoutMethod; the Bundle goes through unread.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class LogoutFactory extends FunctionReferenceImpl implements Function1 {

    public static final LogoutFactory INSTANCE = new LogoutFactory();

    public LogoutFactory() {
        // Declares arity 1 and the Bundle constructor this reference stands for.
        super(1, MethodCall.LogoutMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public final MethodCall.LogoutMethod invoke(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.LogoutMethod(bundle2);
    }
}
