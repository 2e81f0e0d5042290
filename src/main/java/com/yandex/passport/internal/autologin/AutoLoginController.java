/*
 * Starts a client-token fetch for an account, using the client credentials that the auth
 * properties hold for the account's environment, and reports whether the fetch was started without
 * error. The three collaborators are injected once and kept in final fields.
 */
package com.yandex.passport.internal.autologin;

import android.annotation.SuppressLint;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.core.tokens.ClientTokenFetcher;
import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.storage.PreferenceStorage;

import d4.c_2;
import d4.d_2;

import ii.l_2;

public final class AutoLoginController {
    public final ClientTokenFetcher clientTokenGettingInteractor;
    public final PreferenceStorage preferenceStorage;
    public final AuthProperties properties;

    public AutoLoginController(ClientTokenFetcher clientTokenGettingInteractor, PreferenceStorage preferenceStorage, AuthProperties properties) {
        l_2.f("clientTokenGettingInteractor", clientTokenGettingInteractor);
        l_2.f("preferenceStorage", preferenceStorage);
        l_2.f("properties", properties);
        this.clientTokenGettingInteractor = clientTokenGettingInteractor;
        this.preferenceStorage = preferenceStorage;
        this.properties = properties;
    }

    @SuppressLint({"CheckResult"})
    public final boolean tryAutoLogin(PassportAccount account) {
        // Any exception, including one from getUid or from the fetch itself, is caught and passed
        // to c_2.c when c_2.b() is true, and the method then returns false.
        try {
            ClientCredentials clientCredentials = this.properties.getClientCredentials(account.getUid().environment);
            if (clientCredentials != null) {
                // The fetch's return value is ignored, so true here means only that the call
                // returned without throwing.
                this.clientTokenGettingInteractor.fetchClientToken(account, clientCredentials, this.properties, null);
                return true;
            }
        } catch (Exception e) {
            if (c_2.b()) {
                c_2.c(d_2.ERROR, null, "Error get auth token", e);
            }
        }
        return false;
    }
}
