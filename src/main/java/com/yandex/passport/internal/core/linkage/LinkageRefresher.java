/*
 * Asks the backend for the linkage state between a parent and a child account: the parent account
 * comes from LinkageUpdater, its master token authorizes a GET to the linkage-state endpoint with
 * the child uid as a query parameter, and the state string is read from the JSON reply.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.NetworkApi;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.exception.NetworkResponseException;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads anew from the backend how the parent account stands linked with the child account.
 */
public final class LinkageRefresher {
    public final ClientChooser clientChooser;
    public final LinkageUpdater linkageUpdater;

    public LinkageRefresher(ClientChooser clientChooser, LinkageUpdater linkageUpdater) {
        this.clientChooser = clientChooser;
        this.linkageUpdater = linkageUpdater;
    }

    public final String getLinkageState(Uid parent, Uid child) throws AccountNotFoundException, InvalidTokenException, IOException, JSONException, NetworkResponseException {
        MasterAccount account = this.linkageUpdater.getAccount(parent);
        if (account == null) {
            throw new AccountNotFoundException(parent);
        }
        // The backend follows the parent's environment; the child uid is sent only as its numeric
        // value.
        BackendClient client = this.clientChooser.getBackendClient(parent.environment);
        Request request = new Request.Builder()
                .url(client.requester.url("/1/bundle/account/linkage/state/").newBuilder().addQueryParameter("uid", String.valueOf(child.value)).build())
                .header("Ya-Consumer-Authorization", "OAuth " + account.getMasterToken().requireValue()).get().build();
        // Try-with-resources closes the response on every exit, including parse and status errors.
        try (Response response = client.okHttpClient.newCall(request).execute()) {
            JSONObject json = NetworkApi.parseJson(response);
            NetworkApi.checkStatus(json);
            // getString throws JSONException when the reply has no state key.
            return json.getString("state");
        }
    }
}
