/*
 * Confirms, as a signed-in local account, the login that waits on a track. It looks up the account
 * by uid, takes track_id from the given URI, and posts it with the account's master token to the
 * backend of the uid's environment. Success is true, and every failure comes out as an exception.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;
import android.net.Uri;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.NetworkApi;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.exception.NetworkResponseException;

import java.io.IOException;
import java.util.Collections;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets a signed-in account accept the login that another device waits for on a track (the track
 * URI that device shows, e.g. as a QR code); that device then gets its master token by the track.
 */
public final class AuthorizationInTrackHelper {
    public final Context context;
    public final ClientChooser clientChooser;
    public final AccountsRetriever accountsRetriever;

    public AuthorizationInTrackHelper(Context context, ClientChooser clientChooser, AccountsRetriever accountsRetriever) {
        this.context = context;
        this.clientChooser = clientChooser;
        this.accountsRetriever = accountsRetriever;
    }

    public final boolean acceptAuthInTrack(Uid uid, Uri trackUri) throws AccountNotFoundException, InvalidTokenException, IOException, JSONException, NetworkResponseException {
        // A uid with no local account fails with AccountNotFoundException before any network work.
        MasterAccount account = this.accountsRetriever.retrieve().getAccountByUid(uid);
        if (account == null) {
            throw new AccountNotFoundException(uid);
        }
        // Only the track_id query parameter is read. For example, a URI ending in ?track_id=abc
        // sends "abc".
        String trackId = trackUri.getQueryParameter("track_id");
        if (trackId == null) {
            throw new IllegalArgumentException("no track_id in " + trackUri);
        }
        BackendClient client = this.clientChooser.getBackendClient(uid.environment);
        // try-with-resources closes the response whether parsing succeeds or throws.
        try (Response response = client.okHttpClient.newCall(client.requester.post("/1/bundle/auth/x_token/accept_in_track/",
                Collections.singletonMap("track_id", trackId), account.getMasterToken().requireValue())).execute()) {
            JSONObject json = NetworkApi.parseJson(response);
            NetworkApi.checkStatus(json);
            // Reached only when parseJson and checkStatus return without throwing, so false is
            // never returned.
            return true;
        }
    }
}
