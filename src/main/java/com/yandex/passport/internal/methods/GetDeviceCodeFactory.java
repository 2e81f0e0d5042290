/*
 * Function object creating a GetDeviceCodeMethod from the Bundle it is invoked with; one shared
 * INSTANCE serves every call.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class GetDeviceCodeFactory extends FunctionReferenceImpl implements Function1 {

    public static final GetDeviceCodeFactory INSTANCE = new GetDeviceCodeFactory();

    public GetDeviceCodeFactory() {
        super(1, MethodCall.GetDeviceCodeMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public final MethodCall.GetDeviceCodeMethod invoke(Object bundle) {
        // Cast first: any non-Bundle argument throws ClassCastException here.
        Bundle bundle2 = (Bundle) bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.GetDeviceCodeMethod(bundle2);
    }
}
