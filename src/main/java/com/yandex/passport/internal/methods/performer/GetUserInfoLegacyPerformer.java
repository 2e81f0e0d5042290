/*
 * Fetches user info for a token from the backend of a given environment, as a legacy action bound
 * to provider dependencies. invoke takes the environment and the token string from the call and
 * picks that environment's backend client. It returns the client's user-info response, translating
 * known failures to public exceptions and rethrowing everything unchecked.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.exception.InvalidTokenException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.WrappedPassportException;
import com.yandex.passport.common.exception.InvalidAuthException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.exception.FailedResponseException;
import com.yandex.passport.internal.provider.ProviderDependencies;

import java.io.IOException;

import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;

public final class GetUserInfoLegacyPerformer extends Lambda<Object> implements Function2<ProviderDependencies, MethodCall.GetTurboAppUserInfoMethod, Object> {

    public static final GetUserInfoLegacyPerformer INSTANCE = new GetUserInfoLegacyPerformer();

    public GetUserInfoLegacyPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(ProviderDependencies internalProviderHelper, MethodCall.GetTurboAppUserInfoMethod getUserInfo) {
        try {
            Intrinsics.f("$this$legacyPerformer", internalProviderHelper);
            Intrinsics.f("it", getUserInfo);
            Environment environment = getUserInfo.client.value;
            // The token is read from the call's param and cast to String, so a value of another
            // type fails with ClassCastException, which the outer catch passes on unchanged.
            String token = (String) getUserInfo.param.value;
            try {
                return internalProviderHelper.client.getBackendClient(environment).getUserInfo(token);
            } catch (IOException | JSONException e) {
                throw new PassportIOException(e);
            } catch (FailedResponseException e) {
                // A failed response is wrapped with its message. An invalid-auth failure becomes
                // InvalidTokenException, which tells the caller the supplied token was refused
                // rather than the network failing.
                throw new WrappedPassportException(e.getMessage());
            } catch (InvalidAuthException e) {
                throw new InvalidTokenException();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
