/*
 * Builds a TryAutoLoginMethod by first reading LoginProperties out of the Bundle through
 * EntityPropertiesHolder, so the call receives the decoded properties rather than the Bundle.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import com.yandex.passport.internal.properties.LoginProperties;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class TryAutoLoginFactory extends FunctionReferenceImpl implements Function1 {

    public static final TryAutoLoginFactory INSTANCE = new TryAutoLoginFactory();

    public TryAutoLoginFactory() {
        super(1, MethodCall.TryAutoLoginMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public final MethodCall.TryAutoLoginMethod invoke(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        // The cast assumes EntityPropertiesHolder yields LoginProperties; any other non-null type
        // throws ClassCastException.
        return new MethodCall.TryAutoLoginMethod((LoginProperties) EntityPropertiesHolder.INSTANCE.readFromBundle(bundle2));
    }
}
