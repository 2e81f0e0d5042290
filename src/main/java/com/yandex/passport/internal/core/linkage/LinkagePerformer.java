/*
 * Creates a linkage between two device accounts at the backend: both uids must resolve to stored
 * accounts, then a POST goes to the linkage-create endpoint with the second account's master token
 * as the linked token and the first account's master token as the request's token, and
 * LinkageCreationParser reads the response.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.NetworkApi;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.client.LinkageCreationParser;

import java.io.IOException;
import java.util.Collections;

import okhttp3.Response;

/**
 * Links two accounts of this device at the backend, whatever their candidate state is.
 */
public final class LinkagePerformer {
    public final AccountsRetriever accountsRetriever;
    public final AccountsUpdater accountsUpdater;
    public final ClientChooser clientChooser;

    public LinkagePerformer(AccountsRetriever accountsRetriever, AccountsUpdater accountsUpdater, ClientChooser clientChooser) {
        this.accountsRetriever = accountsRetriever;
        this.accountsUpdater = accountsUpdater;
        this.clientChooser = clientChooser;
    }

    public final void performLinkageForce(Uid first, Uid second) throws AccountNotFoundException, InvalidTokenException, IOException {
        MasterAccount firstAccount = this.accountsRetriever.retrieve().getAccountByUid(first);
        // Each lookup retrieves its own snapshot.
        MasterAccount secondAccount = this.accountsRetriever.retrieve().getAccountByUid(second);
        if (firstAccount == null || secondAccount == null) {
            // When both accounts are missing, the first uid is the one reported.
            throw new AccountNotFoundException(firstAccount == null ? first : second);
        }
        // The backend is picked by the first uid's environment only; the second uid's environment
        // is never checked.
        BackendClient client = this.clientChooser.getBackendClient(first.environment);
        // Try-with-resources closes the response even when the parser throws.
        try (Response response = client.okHttpClient.newCall(client.requester.post("/1/bundle/account/linkage/create/",
                Collections.singletonMap("linked_token", secondAccount.getMasterToken().requireValue()),
                firstAccount.getMasterToken().requireValue())).execute()) {
            // The value returned by invoke is discarded, so the method ends normally only when the
            // parser does not throw.
            new LinkageCreationParser(new NetworkApi(this.clientChooser.properties)).invoke(response);
        }
    }
}
