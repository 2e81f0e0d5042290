/*
 * upgrade fetches a full account with fetchAccount and stores it through AccountsUpdater with
 * announce on. fetchAccount, also used by CorruptedAccountRepairer, picks the backend environment,
 * sends one authorized GET for the short account info, checks the reply, and builds user info and
 * uid from it. Failures surface as IOException, JSONException, InvalidTokenException or
 * NetworkResponseException, and nothing is stored when any of them is thrown.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.LegacyExtraData;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.network.NetworkApi;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.exception.NetworkRequestException;
import com.yandex.passport.internal.network.exception.NetworkResponseException;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns an account that the old account manager left (a login and a master token, no uid or user
 * info) into a full account, with the user info the backend gives for its master token.
 */
public final class LegacyAccountUpgrader {
    public final AccountsUpdater accountsUpdater;
    public final ClientChooser clientChooser;

    public LegacyAccountUpgrader(AccountsUpdater accountsUpdater, ClientChooser clientChooser) {
        this.accountsUpdater = accountsUpdater;
        this.clientChooser = clientChooser;
    }

    public final MasterAccount upgrade(AccountRow row) throws IOException, JSONException, InvalidTokenException, NetworkResponseException {
        MasterAccount account = fetchAccount(this.clientChooser, row);
        // The returned account is the one fetched, not one read back from the account manager.
        this.accountsUpdater.updateAccount(account, AnalyticsEvent.SyncEvent.LEGACY_ACCOUNT_UPGRADED);
        return account;
    }

    /** The stored row with user info read anew by its master token; its name, stash and legacy data stay. */
    static MasterAccount fetchAccount(ClientChooser clientChooser, AccountRow row) throws IOException, JSONException, InvalidTokenException, NetworkResponseException {
        String masterToken = AndroidAccountManagerHelper.readMasterToken(row.masterTokenValue);
        if (masterToken == null) {
            // A missing password and the "-" marker both stop here, before any network call.
            throw new InvalidTokenException("no master token for " + row.name);
        }
        Uid storedUid = Uid.Factory.deserialize(row.uid);
        // The environment is chosen in this order: the stored uid's environment when the uid
        // deserializes to non-null; else TESTING when the row says "TEST"; else one derived from
        // the legacy account type and name.
        Environment environment = storedUid != null ? storedUid.environment
                : "TEST".equals(row.environment) ? Environment.TESTING : Environment.from(null, row.legacyAccountType, row.name);
        BackendClient client = clientChooser.getBackendClient(environment);
        // The master token is sent as an OAuth Authorization header to the short_info path of the
        // chosen environment's backend.
        Request request = new Request.Builder().url(client.requester.url("/1/bundle/account/short_info/"))
                .header("Authorization", "OAuth " + masterToken).get().build();
        JSONObject json;
        try {
            json = client.execute(request);
        } catch (NetworkRequestException e) {
            // Request failures are rethrown as IOException, so callers see only the declared
            // checked exceptions.
            throw new IOException(e);
        }
        // The status is checked before parsing, so the reply is checked before any user info is
        // built.
        NetworkApi.checkStatus(json);
        UserInfo userInfo = UserInfo.UserInfoFactory.create(json.toString(), null, System.currentTimeMillis());
        // The uid is rebuilt from the reply's uid value and the chosen environment, so a lost
        // stored uid is replaced.
        return new MasterAccount(row.name, Uid.Factory.from(environment, userInfo.uidValue), new MasterToken(masterToken), userInfo,
                AndroidAccountManagerHelper.readStash(row.stashBody), row.legacyAccountType,
                row.legacyExtraDataBody != null ? LegacyExtraData.from(row.legacyExtraDataBody) : null);
    }
}
