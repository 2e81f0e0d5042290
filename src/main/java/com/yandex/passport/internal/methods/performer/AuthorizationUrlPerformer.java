/*
 * Builds an authorization URL for the properties in a get-authorization-URL method call and
 * returns it as a string. The single stateless INSTANCE takes the provider dependencies and the
 * call and delegates to the dependencies' helper. Helper failures are turned into the public
 * Passport exception types before they leave.
 */
package com.yandex.passport.internal.methods.performer;

import java.io.IOException;

import org.json.JSONException;

import com.yandex.passport.api.exception.MissingMasterTokenException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.properties.AuthorizationUrlProperties;
import com.yandex.passport.internal.provider.ProviderDependencies;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthorizationUrlPerformer extends Lambda implements Function2 {

    public static final AuthorizationUrlPerformer INSTANCE = new AuthorizationUrlPerformer();

    public AuthorizationUrlPerformer() {
        // Arity 2 matches the two arguments that invoke unpacks: the dependencies and the method
        // call.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            ProviderDependencies providerDependencies = (ProviderDependencies) obj;
            MethodCall methodCall = (MethodCall) obj2;
            Intrinsics.checkNotNullParameter("$this$legacyPerformer", providerDependencies);
            Intrinsics.checkNotNullParameter("it", methodCall);

            // The cast expects only get-authorization-URL calls to be routed here. Any other call
            // type fails with ClassCastException, which the outer catch rethrows unchanged.
            AuthorizationUrlProperties authorizationProperties = ((MethodCall.GetAuthorizationUrlMethod) methodCall).param.value;
            String url;
            try {
                url = providerDependencies.helper.getAuthorizationUrl(authorizationProperties).toString();
            }
            catch (InvalidTokenException invalidTokenException) {
                throw new MissingMasterTokenException();
            }
            catch (IOException | JSONException | NetworkResponseException exception) {
                throw new PassportIOException(exception);
            }
            Intrinsics.checkNotNullExpressionValue("getAuthorizationUrl(it.properties)", url);
            return url;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Type erasure makes the cast to T a no-op, so the original throwable, checked or not,
     * propagates unchanged without invoke having to declare it. The declared return type only lets
     * callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
