/*
 * Pairs an account's last action with its AccountRow, and through Bundler packs a list of such
 * entries into one Bundle. Each entry becomes a sub-Bundle with the uid, action and timestamp,
 * plus the row's fields when a row is present. All sub-Bundles go under KEY_ACCOUNTS in list
 * order.
 */
package com.yandex.passport.internal.sso;

import android.os.Bundle;

import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.helper.AccountLastActionHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One account as single sign-on hands it between apps: its last action and, unless it was deleted,
 * the stored row.
 */
public final class SsoAccountEntry {
    public static final String KEY_ACCOUNTS = "accounts";
    /**
     * Exactly the keys Bundler can write into one entry's Bundle; an entry without a row carries
     * only the first three.
     */
    public static final Set<String> KEYS = new HashSet<>(Arrays.asList("uid", "last_action", "timestamp", "name", "master_token",
            "user_info_body", "user_info_meta", "stash", "legacy_account_type", "environment", "legacy_extra_data"));
    public static final Bundler bundler = new Bundler();

    public final AccountLastActionHelper.LastAction account;
    /**
     * May be null; Bundler checks it before reading any row field.
     */
    public final AccountRow analyticsHelper;

    public SsoAccountEntry(AccountLastActionHelper.LastAction account, AccountRow analyticsHelper) {
        this.account = account;
        this.analyticsHelper = analyticsHelper;
    }

    public static final class Bundler {
        public Bundle toBundle(List<SsoAccountEntry> entries) {
            ArrayList<Bundle> bundles = new ArrayList<>();
            for (SsoAccountEntry entry : entries) {
                Bundle bundle = new Bundle();
                // The uid is written in its serialized text form, not as a number.
                bundle.putString("uid", entry.account.uid.serialize());
                bundle.putString("last_action", entry.account.action);
                bundle.putLong("timestamp", entry.account.timestamp);
                AccountRow row = entry.analyticsHelper;
                // Row fields that are null are still put, so the key exists with a null value.
                if (row != null) {
                    bundle.putString("name", row.name);
                    bundle.putString("master_token", row.masterTokenValue);
                    bundle.putString("user_info_body", row.userInfoBody);
                    bundle.putString("user_info_meta", row.userInfoMeta);
                    bundle.putString("stash", row.stashBody);
                    bundle.putString("legacy_account_type", row.legacyAccountType);
                    bundle.putString("environment", row.environment);
                    bundle.putString("legacy_extra_data", row.legacyExtraDataBody);
                }
                bundles.add(bundle);
            }
            Bundle result = new Bundle();
            // An empty list gives a Bundle holding an empty "accounts" list, not a missing key.
            result.putParcelableArrayList(KEY_ACCOUNTS, bundles);
            return result;
        }
    }
}
