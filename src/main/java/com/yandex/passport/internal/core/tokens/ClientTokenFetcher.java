/*
 * Returns a client token for an account and client credentials: it looks in the current database
 * first, then moves a match from the legacy database, and only calls the backend when both have
 * none. getOrFetchClientToken is the cache-first entry point and fetchClientToken is the network
 * path. Both end by writing the token into the current database, so later lookups for the same uid
 * and client id are served locally. A rejected master token is invalidated through the accounts
 * updater before the exception reaches the caller.
 */
package com.yandex.passport.internal.core.tokens;

import android.net.Uri;

import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.exception.NetworkRequestException;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.report.reporters.ReportEvent;

import java.io.IOException;

import org.json.JSONException;

import androidx.collection.ArrayMap;

public final class ClientTokenFetcher {
    /**
     * The current token store, queried by uid and client id and written after every migration or
     * fetch.
     */
    public final PassportDatabaseHelper databaseHelper;
    /**
     * The older store, keyed by account display name; a token is read from it once, then dropped
     * from it.
     */
    public final AccountDatabaseHelper legacyDatabaseHelper;
    public final ClientChooser client;
    public final AccountsUpdater accountsRetriever;
    public final EventReporter2 eventReporter;

    public ClientTokenFetcher(
            PassportDatabaseHelper databaseHelper,
            AccountDatabaseHelper legacyDatabaseHelper,
            ClientChooser client,
            AccountsUpdater accountsRetriever,
            EventReporter2 eventReporter
    ) {
        this.databaseHelper = databaseHelper;
        this.legacyDatabaseHelper = legacyDatabaseHelper;
        this.client = client;
        this.accountsRetriever = accountsRetriever;
        this.eventReporter = eventReporter;
    }

    /**
     * Never returns null: a cache miss in both stores falls through to fetchClientToken, which
     * either returns a token or throws.
     */
    public final ClientToken getOrFetchClientToken(
            PassportAccount account,
            ClientCredentials credentials,
            AuthProperties properties,
            PaymentAuthArguments paymentAuthArguments
    ) throws InvalidTokenException, IOException, JSONException, NetworkRequestException, NetworkResponseException {
        Uid uid = account.getUid();
        String clientId = credentials.getDecryptedClientId();
        // The first lookup is by uid and decrypted client id, so tokens for different client ids
        // of one account are kept apart.
        ClientToken clientToken = databaseHelper.clientTokenDao.find(uid, clientId);
        if (clientToken == null) {
            // Moves a token found in the legacy database into the current one.
            String accountName = account.getDisplayName();
            clientId = credentials.getDecryptedClientId();
            clientToken = legacyDatabaseHelper.getClientToken(accountName, clientId);
            if (clientToken != null) {
                // The token is written to the current store before it is dropped from the legacy
                // one, so it is held in at least one store at every step of the move.
                databaseHelper.putClientToken(account.getUid(), clientToken);
                // The legacy row is removed by token value, not by account name.
                legacyDatabaseHelper.dropClientToken(clientToken.value);
                eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.Token.LEGACY_CLIENT_TOKEN_MIGRATED, new ArrayMap<String, String>());
            }
        }
        // A token from either store is returned without checking it against the backend.
        if (clientToken != null) {
            return clientToken;
        } else {
            return fetchClientToken(account, credentials, properties, paymentAuthArguments);
        }
    }

    public final ClientToken fetchClientToken(
            PassportAccount account,
            ClientCredentials credentials,
            AuthProperties properties,
            PaymentAuthArguments paymentAuthArguments
    ) throws InvalidTokenException, IOException, JSONException, NetworkRequestException, NetworkResponseException {
        // The redirect URI comes from the frontend client of the account's environment, so it
        // matches the backend client used below.
        Uri redirectUri = client.getFrontendClient(account.getUid().environment).getRedirectUri();
        ClientToken clientToken;
        try {
            // The payment context id is sent only when payment arguments are given; otherwise null
            // is passed.
            clientToken = client.getBackendClient(account.getUid().environment).getClientToken(account.getMasterToken(),
                    credentials, properties.clientTokenParam, properties.clientTokenExtra, redirectUri,
                    paymentAuthArguments != null ? paymentAuthArguments.paymentAuthContextId : null
            );
        } catch (InvalidTokenException tokenException) {
            // Marks the master token invalid before rethrowing, so the caller still sees the
            // original exception and nothing is cached.
            accountsRetriever.invalidateMasterToken(account, ReportEvent.GET_CLIENT_TOKEN);
            throw tokenException;
        }
        // Only reached on success; other exceptions from the request also skip this write.
        databaseHelper.putClientToken(account.getUid(), clientToken);
        return clientToken;
    }
}
