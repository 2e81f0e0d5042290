package com.yandex.passport.internal.methods;

import android.os.Bundle;

import hi.Function1;

import ii.FunctionReferenceImpl;
import ii.Intrinsics;

public final class SendAuthToTrackFactory extends FunctionReferenceImpl implements Function1<Bundle, MethodCall.SendAuthToTrackMethod> {

    public static final SendAuthToTrackFactory INSTANCE = new SendAuthToTrackFactory();

    public SendAuthToTrackFactory() {
        super(1, MethodCall.SendAuthToTrackMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    /**
     * The non-null check precedes construction; SendAuthToTrackMethod receives the bundle
     * unchanged and reads it itself.
     */
    @Override
    public final MethodCall.SendAuthToTrackMethod invoke(Bundle bundle) {
        Bundle bundle2 = bundle;
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.SendAuthToTrackMethod(bundle2);
    }
}
