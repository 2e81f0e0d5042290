/*
 * Turns a MethodCall into a call on a RemoteCaller and back. Every argument fills one bundle, the
 * method's name selects the remote handler, and the same MethodCall decodes the reply. Transport
 * failures and missing replies become PassportIOException, while a failure decoded from the reply
 * is rethrown as it was.
 */
package com.yandex.passport.internal.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.internal.methods.ApiMethod;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ContentProviderCaller;
import com.yandex.passport.internal.provider.RemoteCaller;

import uh.k_2;

/**
 * The calling side of the method layer: writes a call's arguments into a bundle, hands it to the
 * account process's InternalProvider and reads the result, or rethrows the failure, from the reply.
 */
public final class PassportFacade {
    public final RemoteCaller caller;

    public PassportFacade(RemoteCaller caller) {
        this.caller = caller;
    }

    public PassportFacade(Context context) {
        this(new ContentProviderCaller(context.getContentResolver(), getProviderUri(context)));
    }

    public static Uri getProviderUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".passport.provider");
    }

    @SuppressWarnings("unchecked")
    public final <T> T call(MethodCall<T> methodCall) throws PassportIOException {
        Bundle bundle = new Bundle();
        // All arguments share one bundle, so a key written twice keeps the later value.
        for (ApiMethod<?> argument : methodCall.getItems()) {
            argument.fillBundle(bundle);
        }
        Bundle reply;
        try {
            reply = this.caller.call(methodCall.method.name(), bundle);
        } catch (Exception e) {
            throw new PassportIOException(e);
        }
        if (reply == null) {
            throw new PassportIOException(new IllegalStateException("No reply from the account provider for " + methodCall.method));
        }
        Object result = methodCall.handleResponse(reply);
        Throwable failure = k_2.a(result);
        if (failure != null) {
            // sneakyThrow throws the failure itself, checked or not, without wrapping it. The
            // outer throw is never reached and only ends the branch.
            throw PassportFacade.<RuntimeException>sneakyThrow(failure);
        }
        return (T) result;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
