/*
 * Implements TokenManager by deriving a TokenInfo from the payer and, when exchangeEnabled is set,
 * trading that token for a new one through the AuthLauncher from IxvoLiaHolder. A successful
 * exchange stores the new token in oauthToken through TokenRefreshMapper, and dropOauthToken reads
 * that field to clear the account through DropOauthTokenExecutor. With exchange enabled,
 * dropOauthToken is therefore rejected until an exchange has succeeded. Both operations hand their
 * returned promise to an analytics event.
 */
package ixvolia;

import android.content.Context;

import app.async.PendingRequest;
import app.async.Promise;
import async.PromiseResult;
import app.async.Promises;
import app.auth.AuthCredentials;
import app.auth.AuthLauncher;
import app.auth.TokenRequestFunction;
import app.credentials.ClientCredentials;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.pelledex.CollectionUtils;
import bindings.AnalyticsEvents;
import bindings.PassportError;
import bindings.TokenInfo;
import bindings.TokenManager;
import payment.kit.Payer;

// Token manager for the payer. When exchange is enabled the payer's token is
// exchanged through the passport adapter and the exchanged token is cached in
// `oauthToken`, which dropOauthToken later drops.
public final class PassportOauthTokenManager implements TokenManager {

    public final Context context;
    public final Payer payer;
    public final boolean exchangeEnabled;
    public final boolean testMode;
    /**
     * Stays null until an exchange succeeds; in the shown code only TokenRefreshMapper writes it.
     */
    public String oauthToken;

    public PassportOauthTokenManager(Context context, Payer payer,
                                     boolean exchangeEnabled, boolean testMode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(payer, "payer");
        this.context          = context;
        this.payer            = payer;
        this.exchangeEnabled  = exchangeEnabled;
        this.testMode         = testMode;
    }

    @Override
    public final PromiseResult dropOauthToken() {
        String token   = this.oauthToken;
        boolean exchangeEnabled = this.exchangeEnabled;
        // With exchange enabled, a missing token means no exchange has completed yet, so the drop
        // is rejected rather than treated as a no-op.
        if (exchangeEnabled && token == null) {
            return Promises.rejected(
                    PassportError.Factory.createError("Current exchanged Oauth token is not set"));
        }
        // With exchange disabled and nothing cached, there is nothing to drop, so the promise
        // resolves with false.
        if (token == null) {
            return Promises.resolved(Boolean.FALSE);
        }
        // The adapter is fetched again for every drop; null means the reflective factory lookup
        // found nothing usable.
        AuthLauncher adapter = IxvoLiaHolder.getIxvoLia();
        if (adapter == null) {
            return Promises.rejected(
                    PassportError.Factory.createError(
                            "Failed to perform Oauth token drop due to the missing \\\"passport\\\" library dependency.\nPlease, make sure that it is provided in your .gradle file.\n"));
        }

        PendingRequest promise =
                Promises.create(new DropOauthTokenExecutor(this, adapter, token));

        AnalyticsEvents.INSTANCE.getClass();
        // The event receives the same promise that is returned to the caller.
        AnalyticsEvents.EventFactory.createSimpleEvent("drop_oauth_token").sendAsync(promise);
        return promise;
    }

    /**
     * Builds the TokenInfo from the payer and, when exchange is enabled,
     * exchanges its token through the passport adapter. Otherwise the
     * payer's token is used as it is.
     */
    @Override
    public final Promise<TokenInfo> exchangeOauthToken() {
        Payer payer = this.payer;

        final class ExchangeStep extends Lambda implements Function1 {
            public ExchangeStep() {
                super(1);
            }

            @Override
            public final Object invoke(Object p0) {
                Promise result;
                TokenInfo input = (TokenInfo) p0;
                // A null TokenInfo from the payer short-circuits to a resolved null without
                // touching the adapter.
                if (input == null) {
                    result = Promises.resolved(null);
                } else {
                    PassportOauthTokenManager owner = PassportOauthTokenManager.this;
                    if (!owner.exchangeEnabled) {
                        result = Promises.resolved(input);
                    } else {
                        AuthLauncher adapter = IxvoLiaHolder.getIxvoLia();
                        if (adapter == null) {
                            result = Promises.rejected(
                                    PassportError.Factory.fromMessage(
                                            "Failed to perform Oauth token exchange due to the missing \\\"passport\\\" library dependency.\nPlease, make sure that it is provided in your .gradle file.\n"));
                        } else {
                            Context context = owner.context;
                            Intrinsics.checkNotNullParameter(context, "context");
                            String uid = input.uid;
                            Intrinsics.checkNotNullParameter(uid, "uid");
                            boolean test = owner.testMode;
                            TokenRequestFunction request = adapter.fetchAuthResult(context, test);
                            // testMode selects both the adapter's request variant and the client
                            // credentials, so test and production values are never mixed within
                            // one exchange.
                            AuthCredentials credentials = test
                                    ? ClientCredentials.TEST
                                    : ClientCredentials.PRODUCTION;
                            Promise chained = Promises.create(new OauthTokenExchanger(request, uid, credentials));
                            // recover runs before map, so PassportErrorMapper sees only exchange
                            // failures. TokenRefreshMapper sees only a successful token string,
                            // stores it on this manager and pairs it with the original uid.
                            chained = chained
                                    .recover(PassportErrorMapper.instance)
                                    .map(new TokenRefreshMapper(owner, input));
                            AnalyticsEvents.INSTANCE.getClass();
                            AnalyticsEvents.EventFactory.createSimpleEvent("exchange_oauth_token")
                                    .sendAsync(chained);
                            result = chained;
                        }
                    }
                }
                return result;
            }
        }
        // The payer's uid and token seed the chain; flatMap passes that TokenInfo to ExchangeStep,
        // whose returned promise becomes the result.
        return CollectionUtils.toPromise(TokenInfo.Factory.create(payer.uid, payer.token))
                .flatMap(new ExchangeStep());
    }
}
