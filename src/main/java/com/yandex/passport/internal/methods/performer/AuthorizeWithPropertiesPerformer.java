/*
 * Runs as a stateless two-argument function, shared through INSTANCE, that takes the provider
 * dependencies and the method call and returns the backend's answer. Lookup and network failures
 * are turned into public API exceptions before they leave. The outer catch then rethrows whatever
 * escapes without wrapping it.
 */
package com.yandex.passport.internal.methods.performer;

import kotlin.jvm.functions.Function2;
import java.io.IOException;
import org.json.JSONException;
import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.api.exception.MissingMasterTokenException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.WrappedPassportException;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.properties.TurboAppAuthProperties;
import com.yandex.passport.internal.provider.ProviderDependencies;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Legacy performer asking the backend of the uid's environment, with the account's master token,
 * for the account's info without its login, for the turbo app and scopes of the call's properties.
 */
public final class AuthorizeWithPropertiesPerformer extends Lambda implements Function2 {
    public static final AuthorizeWithPropertiesPerformer INSTANCE = new AuthorizeWithPropertiesPerformer();

    public AuthorizeWithPropertiesPerformer() {
        // The 2 is the arity given to Lambda, matching the two parameters of invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            ProviderDependencies providerDependencies = (ProviderDependencies) obj;
            MethodCall methodCall = (MethodCall) obj2;
            Intrinsics.checkNotNullParameter(providerDependencies, "$this$legacyPerformer");
            Intrinsics.checkNotNullParameter(methodCall, "it");
            // Both casts fail with ClassCastException for a call of another kind or for a
            // parameter that is not TurboAppAuthProperties.
            TurboAppAuthProperties authorizationProperties = (TurboAppAuthProperties) ((MethodCall.GetAnonymizedUserInfoMethod) methodCall).param.value;
            try {
                Uid uid = authorizationProperties.uid;
                PassportAccount account = providerDependencies.accounts.getAccountsRetriever().getAccount(uid);
                // A uid with no stored account ends in AccountNotFoundException naming that uid,
                // before any network call is made.
                if (account != null) {
                    // The client is chosen by the uid's environment.
                    return providerDependencies.client.getBackendClient(uid.environment).getAnonymizedUserInfo(account.getMasterToken(), authorizationProperties.turboAppIdentifier, authorizationProperties.scopes);
                }
                throw new AccountNotFoundException(uid);
            } catch (JSONException e) {
                // JSON parse failures and I/O failures both become PassportIOException with the
                // cause kept, so callers see one I/O error type.
                throw new PassportIOException(e);
            } catch (IOException e2) {
                throw new PassportIOException(e2);
            } catch (NetworkResponseException e3) {
                // A backend error response keeps only its message; the original exception is not
                // attached.
                throw new WrappedPassportException(e3.getMessage());
            } catch (InvalidTokenException unused) {
                // An invalid master token is reported as a missing one, without the uid.
                throw new MissingMasterTokenException();
            }
        } catch (Throwable thrown) {
            // This catch also sees the exceptions built above, AccountNotFoundException included,
            // and passes each one on exactly as thrown.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions pass through invoke without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
