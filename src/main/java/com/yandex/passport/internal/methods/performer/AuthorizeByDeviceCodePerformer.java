/*
 * Runs the device-code authorization call to completion on the calling thread and maps internal
 * failures to the public exception types a caller sees. perform casts the generic call to its
 * device-code variant. It then passes that call and this performer, with its use case field, to
 * AuthorizeByDeviceCodeCoroutine, which BlockingUtil.runBlocking drives until it finishes.
 * mapException is a standalone static table that translates one throwable at a time, with the
 * performer passed in explicitly rather than used through this.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.exception.AuthorizationPendingException;
import com.yandex.passport.api.exception.PassportErrorException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.WrappedPassportException;
import com.yandex.passport.common.exception.InvalidAuthException;
import com.yandex.passport.common.util.BlockingUtil;
import com.yandex.passport.internal.core.accounts.AccountStorageException;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.exception.FailedResponseException;
import com.yandex.passport.internal.network.exception.InvalidTokenNetworkException;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByDeviceCodeUseCase;

import java.io.IOException;

import ii.Intrinsics;

import org.json.JSONException;

public final class AuthorizeByDeviceCodePerformer implements MethodPerformer {

    public final AuthorizeByDeviceCodeUseCase authorizeByDeviceCodeUseCase;

    public AuthorizeByDeviceCodePerformer(AuthorizeByDeviceCodeUseCase authorizeByDeviceCodeUseCase) {
        Intrinsics.f("authorizeByDeviceCodeUseCase", authorizeByDeviceCodeUseCase);
        this.authorizeByDeviceCodeUseCase = authorizeByDeviceCodeUseCase;
    }

    /**
     * Checks run in order and the first match wins. An invalid-token network error becomes a
     * wrapped error with the code invalid_token. A failed response whose message is exactly
     * authorization_pending becomes AuthorizationPendingException, so a polling caller can tell
     * waiting apart from refusal. Any other failed response is wrapped with its message, or with
     * an empty string when the message is null. JSON, IO and invalid-auth failures become
     * PassportIOException, and account storage failures become PassportErrorException. Any other
     * throwable is returned unchanged.
     */
    public static final Throwable mapException(AuthorizeByDeviceCodePerformer authorizeByDeviceCodePerformer, Throwable throwable) {
        if (throwable instanceof InvalidTokenNetworkException) {
            throwable = new WrappedPassportException("invalid_token");
        } else if (throwable instanceof FailedResponseException) {
            if (Intrinsics.areEqual("authorization_pending", throwable.getMessage())) {
                throwable = new AuthorizationPendingException();
            } else {
                String message = throwable.getMessage();
                if (message == null) {
                    message = "";
                }
                throwable = new WrappedPassportException(message);
            }
        } else if ((throwable instanceof JSONException ? true : throwable instanceof IOException) || (throwable instanceof InvalidAuthException)) {
            throwable = new PassportIOException(throwable);
        } else if (throwable instanceof AccountStorageException) {
            throwable = new PassportErrorException(throwable);
        }
        return throwable;
    }

    @Override
    public final Object perform(MethodCall method) {
        // The cast throws ClassCastException if a call of any other type is routed to this
        // performer.
        MethodCall.AuthorizeByDeviceCodeMethod authorizeByDeviceCode = (MethodCall.AuthorizeByDeviceCodeMethod) method;
        Intrinsics.f("method", authorizeByDeviceCode);
        return BlockingUtil.runBlocking(new AuthorizeByDeviceCodeCoroutine(this, authorizeByDeviceCode, null));
    }
}
