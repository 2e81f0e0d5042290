/*
 * AbstractAccountAuthenticator whose only working path is account removal:
 * getAccountRemovalAllowed looks up the system account by name in a freshly retrieved snapshot,
 * revokes its master token, deletes its client tokens and then always allows the removal. Adding
 * accounts, confirming or updating credentials and getting tokens return null, hasFeatures always
 * answers false, and editProperties throws.
 */
package com.yandex.passport.internal.core.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.tokens.ClientTokenFetcher;
import com.yandex.passport.internal.core.tokens.ClientTokenRevoker;
import com.yandex.passport.internal.database.PassportDatabaseHelper;

/**
 * The system's authenticator of the module's account type. Removing an account from the system
 * settings revokes its master token and drops its client tokens; the rest is done in the module's
 * own screens.
 */
public final class Authenticator extends AbstractAccountAuthenticator {
    public final AccountsRetriever accountsRetriever;
    public final ClientTokenRevoker masterTokenRevoker;
    public final PassportDatabaseHelper databaseHelper;
    public final ClientTokenFetcher clientTokenFetcher;

    public Authenticator(Context context, AccountsRetriever accountsRetriever, ClientTokenRevoker masterTokenRevoker,
            PassportDatabaseHelper databaseHelper, ClientTokenFetcher clientTokenFetcher) {
        super(context);
        this.accountsRetriever = accountsRetriever;
        this.masterTokenRevoker = masterTokenRevoker;
        this.databaseHelper = databaseHelper;
        this.clientTokenFetcher = clientTokenFetcher;
    }

    @Override
    public Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response, Account account) {
        // The lookup matches the system account's name against a freshly retrieved snapshot, not a
        // uid.
        MasterAccount masterAccount = this.accountsRetriever.retrieve().getAccountByName(account.name);
        // An account missing from the snapshot may still be removed; only its cleanup is skipped.
        if (masterAccount != null) {
            // The master token is revoked before the uid's client tokens are deleted; an exception
            // from revokeToken propagates and leaves the client tokens in place.
            this.masterTokenRevoker.revokeToken(masterAccount);
            this.databaseHelper.clientTokenDao.deleteByUid(masterAccount.uid);
        }
        Bundle result = new Bundle();
        // The result is true on every path that returns, so this authenticator never refuses a
        // removal.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, true);
        return result;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
            String[] requiredFeatures, Bundle options) {
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        // Reports every requested feature set as unsupported, whatever the account or the features
        // asked for.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
