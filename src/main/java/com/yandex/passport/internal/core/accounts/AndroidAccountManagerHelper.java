/*
 * Maps accounts of AccountConstants.ACCOUNT_TYPE to AccountRow values and back. Reading collects
 * the password and seven user-data keys per account; saving adds or rewrites the account and sets
 * the same keys. Stash and master token have their own encodings here: a JSON object, and a "-"
 * marker for no token. The helper itself announces nothing; callers such as AccountsUpdater
 * announce after these writes.
 */
package com.yandex.passport.internal.core.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.yandex.passport.internal.AccountConstants;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.stash.Stash;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The module's accounts in Android's account manager: the master token is the password, the rest
 * is user data.
 */
public final class AndroidAccountManagerHelper {
    /**
     * These key strings name data already stored on devices. Changing one makes existing accounts
     * read that field as null.
     */
    public static final String KEY_UID = "uid";
    public static final String KEY_USER_INFO_BODY = "user_info_body";
    public static final String KEY_USER_INFO_META = "user_info_meta";
    public static final String KEY_STASH = "stash";
    public static final String KEY_LEGACY_ACCOUNT_TYPE = "account_type";
    public static final String KEY_ENVIRONMENT = "environment";
    public static final String KEY_LEGACY_EXTRA_DATA = "extra_data";

    public final AccountManager accountManager;

    public AndroidAccountManagerHelper(Context context) {
        this.accountManager = AccountManager.get(context);
    }

    /** The graph's form: the account manager of the context; the other parts it hands in are not read here. */
    public AndroidAccountManagerHelper(Context context, IconBinder masterTokenEncrypter, EventReporter2 eventReporter, PreferenceStorage preferenceStorage, TimeUtils clock, MasterTokenTombstoneManager masterTokenTombstoneManager, Object extraUidsForPushSubscriptionDao) {
        this(context);
    }

    /** Nothing to set up for the system account manager; kept for the callers that ask. */
    public void prepare() {
    }

    public List<AccountRow> readAccounts() {
        return getAccountRows();
    }

    /**
     * One row per account, in the order the account manager returns them. A key that was never set
     * reads as null, which AccountsRetriever treats as a missing uid or missing user info.
     */
    public List<AccountRow> getAccountRows() {
        ArrayList<AccountRow> rows = new ArrayList<>();
        for (Account account : this.accountManager.getAccountsByType(AccountConstants.ACCOUNT_TYPE)) {
            AccountManager manager = this.accountManager;
            rows.add(new AccountRow(account.name, manager.getPassword(account), manager.getUserData(account, KEY_UID),
                    manager.getUserData(account, KEY_USER_INFO_BODY), manager.getUserData(account, KEY_USER_INFO_META),
                    manager.getUserData(account, KEY_STASH), manager.getUserData(account, KEY_LEGACY_ACCOUNT_TYPE),
                    manager.getUserData(account, KEY_ENVIRONMENT), manager.getUserData(account, KEY_LEGACY_EXTRA_DATA)));
        }
        return rows;
    }

    /** Adds the account, or rewrites it when it is already there. */
    public void save(AccountRow row) {
        Account account = new Account(row.name, AccountConstants.ACCOUNT_TYPE);
        // addAccountExplicitly returns false when the account can't be added, for example because
        // one with this name and type already exists; then only the password is replaced.
        if (!this.accountManager.addAccountExplicitly(account, row.masterTokenValue, null)) {
            this.accountManager.setPassword(account, row.masterTokenValue);
        }
        // Every key is written on each save, not only the ones that changed.
        this.accountManager.setUserData(account, KEY_UID, row.uid);
        this.accountManager.setUserData(account, KEY_USER_INFO_BODY, row.userInfoBody);
        this.accountManager.setUserData(account, KEY_USER_INFO_META, row.userInfoMeta);
        this.accountManager.setUserData(account, KEY_STASH, row.stashBody);
        this.accountManager.setUserData(account, KEY_LEGACY_ACCOUNT_TYPE, row.legacyAccountType);
        this.accountManager.setUserData(account, KEY_ENVIRONMENT, row.environment);
        this.accountManager.setUserData(account, KEY_LEGACY_EXTRA_DATA, row.legacyExtraDataBody);
    }

    /**
     * This writes one key and announces nothing; announcing is left to the caller, as
     * AccountsUpdater.updateStash does.
     */
    public void updateLegacyExtraData(Account account, String body) {
        this.accountManager.setUserData(account, KEY_LEGACY_EXTRA_DATA, body);
    }

    public void updateStash(Account account, String body) {
        this.accountManager.setUserData(account, KEY_STASH, body);
    }

    /** Returns whether a token was there to invalidate. */
    public boolean markMasterTokenInvalid(Account account, String reason) {
        // An account that already holds "-" or no password returns false, so repeated calls write
        // nothing.
        if (readMasterToken(this.accountManager.getPassword(account)) == null) {
            return false;
        }
        // The marker is stored rather than null, so the account keeps existing, and
        // readMasterToken maps the marker back to null.
        this.accountManager.setPassword(account, "-");
        return true;
    }

    /** The stash is kept as one JSON object of its cells. */
    public static Stash readStash(String body) {
        // LinkedHashMap keeps the keys in the order the JSON iterator gave them.
        LinkedHashMap<String, String> cells = new LinkedHashMap<>();
        if (body != null) {
            try {
                JSONObject json = new JSONObject(body);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    cells.put(key, json.getString(key));
                }
            } catch (JSONException e) {
                // An unreadable stash reads as empty.
            }
        }
        // A null body gives an empty stash, the same as an unreadable one.
        return new Stash(cells);
    }

    public static String writeStash(Stash stash) {
        // This is the inverse of readStash: a stash {a=1} becomes {"a":"1"} and reads back as the
        // same cell.
        return new JSONObject(stash.storage).toString();
    }

    /** A master token is stored as "-" while the account has none. */
    public static String readMasterToken(String password) {
        // For example, null gives null, "-" gives null, and any other string comes back unchanged.
        return password == null || "-".equals(password) ? null : password;
    }

    public boolean remove(Account account) {
        // Returns whether the system removed the account.
        return this.accountManager.removeAccountExplicitly(account);
    }
}
