/*
 * Obtains a client token for a stored account as a legacy action bound to provider dependencies.
 * invoke reads the uid, optional client credentials and optional payment-auth arguments from the
 * call. It falls back to configured credentials for the uid's environment and looks up the
 * account. It then asks the token store to return a token or fetch one. Expected failures are
 * converted to public exceptions, and the outer catch rethrows everything unchecked so the
 * Function2 signature holds. LegacyActionPerformer, which wraps this function during dispatch,
 * turns anything thrown into a failure result.
 */
package com.yandex.passport.internal.methods.performer;

import androidx.collection.ArrayMap;

import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.api.exception.MissingCredentialsException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.PaymentAuthRequiredException;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.exception.FailedResponseException;
import com.yandex.passport.internal.network.exception.PaymentAuthNeededException;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.provider.ProviderDependencies;
import com.yandex.passport.legacy.LegacyLogger;

import java.io.IOException;

import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;

public final class GetTokenLegacyPerformer extends Lambda<Object> implements Function2<ProviderDependencies, MethodCall.GetTokenMethod, Object> {

    public static final GetTokenLegacyPerformer INSTANCE = new GetTokenLegacyPerformer();

    public GetTokenLegacyPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(ProviderDependencies internalProviderHelper, MethodCall.GetTokenMethod getToken) {
        try {
            Intrinsics.f("$this$legacyPerformer", internalProviderHelper);
            Intrinsics.f("it", getToken);
            Uid uid = getToken.uid.value;
            ClientCredentials clientCredentials = (ClientCredentials) getToken.credentials.value;
            PaymentAuthArguments paymentAuthArguments = (PaymentAuthArguments) getToken.token.value;
            LegacyLogger.log("getToken: uid=" + uid);
            Environment environment = uid.environment;
            AuthProperties authProperties = internalProviderHelper.properties;
            // Credentials passed with the call take precedence. The configured credentials for the
            // uid's environment are used only when none were passed, and if the configuration has
            // none either, the call fails with MissingCredentialsException before any account
            // lookup.
            if (clientCredentials == null) {
                clientCredentials = authProperties.getClientCredentials(environment);
                if (clientCredentials == null) {
                    throw new MissingCredentialsException(environment);
                }
            }
            // The account is found by uid in the freshly retrieved account list. An unknown uid
            // fails with AccountNotFoundException before any token request is made.
            MasterAccount account = internalProviderHelper.accounts.retrieve().getAccountByUid(uid);
            if (account == null) {
                throw new AccountNotFoundException(uid);
            }
            try {
                // The payment-auth arguments are forwarded as they came with the call, so they may
                // be null.
                return internalProviderHelper.tokens.getOrFetchClientToken(account, clientCredentials, authProperties, paymentAuthArguments);
            } catch (InvalidTokenException e) {
                throw new PassportAccountNotAuthorizedException();
            } catch (PaymentAuthNeededException e) {
                // A payment-auth demand is first reported to analytics with where set to getToken.
                // It is then rethrown as PaymentAuthRequiredException carrying the arguments from
                // the original exception, so the caller receives what it needs to continue that
                // flow.
                EventReporter2 eventReporter = internalProviderHelper.analytics;
                ArrayMap<String, String> data = new ArrayMap<>();
                data.put("where", "getToken");
                AnalyticsEvent.PaymentAuthEvent event = AnalyticsEvent.PaymentAuthEvent.REQUIRED;
                eventReporter.analyticsTracker.trackEvent(event, data);
                throw new PaymentAuthRequiredException(e.arguments);
            } catch (IOException | JSONException | FailedResponseException e) {
                // Transport, parsing and unsuccessful-response failures all collapse into
                // PassportIOException. Any other exception reaches the outer catch unchanged.
                throw new PassportIOException(e);
            }
        } catch (Throwable throwable) {
            // Every throwable, including the public exceptions built above, is rethrown as is.
            // sneakyThrow only hides checked types from the compiler, and its return type lets
            // this be written as a throw statement.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
