/*
 * Maps a Bundle to a new AuthorizeByCookieMethod, handing over the Bundle unread; the call's own
 * constructor decides what to extract from it.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class AuthorizeByCookieFactory extends FunctionReferenceImpl implements Function1 {

    public static final AuthorizeByCookieFactory INSTANCE = new AuthorizeByCookieFactory();

    public AuthorizeByCookieFactory() {
        super(1, MethodCall.AuthorizeByCookieMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public final MethodCall.AuthorizeByCookieMethod invoke(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        // A non-Bundle input fails at the cast above, a null one at this check.
        Intrinsics.checkNotNullParameter("p0", bundle2);
        return new MethodCall.AuthorizeByCookieMethod(bundle2);
    }
}
