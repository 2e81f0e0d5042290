/*
 * Runs GetCodeByCookieTask to completion on the calling thread. If the outcome carries a
 * throwable, that throwable is replaced by a public Passport exception before returning. A
 * successful outcome is returned unchanged.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.common.util.BlockingUtil;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest;
import com.yandex.passport.internal.network.exception.BackendErrorException;

import java.io.IOException;

import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

public final class GetCodeByCookiePerformer implements MethodPerformer3 {
    public final GetCodeByCookieRequest getCodeByCookieRequest;

    public GetCodeByCookiePerformer(GetCodeByCookieRequest getCodeByCookieRequest) {
        Intrinsics.checkNotNullParameter(getCodeByCookieRequest, "getCodeByCookieRequest");
        this.getCodeByCookieRequest = getCodeByCookieRequest;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        MethodCall.GetCodeByCookieMethod getCodeByCookieMethod = (MethodCall.GetCodeByCookieMethod) methodCall;
        Intrinsics.checkNotNullParameter(getCodeByCookieMethod, "method");
        Object a = BlockingUtil.runBlocking(new GetCodeByCookieTask(this, getCodeByCookieMethod, null));
        // uh.k_2.a yields the throwable held in the outcome, or null when there is none.
        Throwable a2 = uh.k_2.a(a);
        if (a2 != null) {
            // Every branch throws, so the catch below converts the chosen exception with
            // o9.c1_2.m. For example, an IOException becomes PassportIOException and is returned,
            // not thrown.
            try {
                if (a2 instanceof InvalidTokenException) {
                    throw new PassportAccountNotAuthorizedException();
                }
                boolean z = true;
                // IOException, JSONException and BackendErrorException all become
                // PassportIOException here.
                if (!((a2 instanceof IOException) || (a2 instanceof JSONException))) {
                    if (!(a2 instanceof BackendErrorException)) {
                        z = false;
                    }
                }
                if (z) {
                    throw new PassportIOException(a2);
                }
                // Any other throwable is rethrown unchanged and caught straight below.
                throw a2;
            } catch (Throwable th) {
                a = o9.c1_2.m(th);
            }
        }
        return a;
    }
}
