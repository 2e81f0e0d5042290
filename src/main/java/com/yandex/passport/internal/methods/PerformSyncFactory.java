/*
 * Creates a PerformSyncMethod from a Bundle through its Bundle constructor; INSTANCE is the single
 * shared factory.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class PerformSyncFactory extends FunctionReferenceImpl implements Function1 {

    public static final PerformSyncFactory INSTANCE = new PerformSyncFactory();

    public PerformSyncFactory() {
        super(1, MethodCall.PerformSyncMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public final MethodCall.PerformSyncMethod invoke(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        // Both failure cases throw before construction: wrong type at the cast, null at this
        // check.
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.PerformSyncMethod(bundle2);
    }
}
