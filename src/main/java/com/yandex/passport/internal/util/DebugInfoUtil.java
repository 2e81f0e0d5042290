/*
 * Builds one JSON object in a fixed order (package, version, device id, uuid, system accounts,
 * stored accounts, experiments) and returns it as a compact string. Each source is read once per
 * call, so the result reflects that moment. A JSONException from put is passed to the caller;
 * ViewProvider catches it and shows nothing.
 */
package com.yandex.passport.internal.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.value.Uuid;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects what support needs to see about the account library on this device: the app, the
 * device ids, the system accounts, the stored accounts and the experiments. Tokens stay out.
 */
public final class DebugInfoUtil {
    public final Context context;
    public final AnalyticsHelper analyticsHelper;
    public final AndroidAccountManagerHelper accountManagerHelper;
    public final AccountsRetriever accountsRetriever;
    public final ExperimentsStorage experimentsStorage;

    public DebugInfoUtil(Context context, AnalyticsHelper analyticsHelper, AndroidAccountManagerHelper accountManagerHelper,
                         AccountsRetriever accountsRetriever, ExperimentsStorage experimentsStorage) {
        this.context = context;
        this.analyticsHelper = analyticsHelper;
        this.accountManagerHelper = accountManagerHelper;
        this.accountsRetriever = accountsRetriever;
        this.experimentsStorage = experimentsStorage;
    }

    public String getDebugJson() throws JSONException {
        JSONObject json = new JSONObject();
        String packageName = context.getPackageName();
        json.put("package", packageName);
        try {
            // Flags 0 ask for no extra package data. A missing package leaves version as JSON null
            // instead of failing the whole report.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            json.put("version", info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            json.put("version", JSONObject.NULL);
        }
        json.put("deviceId", analyticsHelper.getDeviceId());
        Uuid uuid = analyticsHelper.getUuid();
        // JSONObject.NULL keeps the key present. Putting a plain null would remove the key, so a
        // missing uuid would vanish from the output.
        json.put("uuid", uuid != null ? uuid.value : JSONObject.NULL);
        JSONArray systemAccounts = new JSONArray();
        for (AccountRow row : accountManagerHelper.getAccountRows()) {
            JSONObject account = new JSONObject();
            account.put("name", row.name);
            account.put("uid", row.uid);
            account.put("environment", row.environment);
            // Only whether the row has a master token is written, as true or false; the token
            // value itself never enters the JSON.
            account.put("hasMasterToken", row.masterTokenValue != null);
            systemAccounts.put(account);
        }
        json.put("systemAccounts", systemAccounts);
        JSONArray accounts = new JSONArray();
        for (MasterAccount masterAccount : accountsRetriever.retrieve().getAccounts()) {
            JSONObject account = new JSONObject();
            account.put("name", masterAccount.name);
            // The uid goes in as its toString form, while the system rows put row.uid as it is.
            account.put("uid", masterAccount.uid.toString());
            accounts.put(account);
        }
        json.put("accounts", accounts);
        // Experiments appear as whatever ExperimentsStorage.toString yields: a single string
        // value, not nested JSON.
        json.put("experiments", experimentsStorage.toString());
        return json.toString();
    }
}
