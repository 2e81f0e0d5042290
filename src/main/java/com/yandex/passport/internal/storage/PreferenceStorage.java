/*
 * Keeps the account module's values in one private SharedPreferences file, yandex_am_storage. Each
 * Delegate binds one key and one kind. UidStorage writes per-account values to the same file under
 * a uid prefix, and the accounts backup is stored as one JSON string. The delegatedProperties
 * arrays hold the Kotlin property references passed to the delegates, indexed by position.
 */
package com.yandex.passport.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.passport.internal.entities.Uid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The account module's own preferences: the current account, the SmartLock auto-login flag, the
 * last SMS code, the SDK version, and per-account values ({@link UidStorage}).
 */
public class PreferenceStorage {
    /**
     * Callers pass delegatedProperties[i] to a delegate, so inserting an entry anywhere but the
     * end shifts every later index.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            property(PreferenceStorage.class, "sdkVersion"),
            property(PreferenceStorage.class, "currentAccountName"),
            property(PreferenceStorage.class, "currentAccountUid"),
            property(PreferenceStorage.class, "pendingAccount"),
            property(PreferenceStorage.class, "smsCode"),
            property(PreferenceStorage.class, "isAutoLoginFromSmartlockDisabled")};

    public final SharedPreferences preferences;
    public final Delegate currentAccountNameDelegate;
    public final Delegate currentAccountUidDelegate;
    public final Delegate smsCodeDelegate;
    public final Delegate isAutoLoginFromSmartlockDisabledDelegate;

    public PreferenceStorage(Context context) {
        this.preferences = context.getSharedPreferences("yandex_am_storage", Context.MODE_PRIVATE);
        this.currentAccountNameDelegate = new Delegate(this.preferences, "current_account_name", Delegate.STRING);
        this.currentAccountUidDelegate = new Delegate(this.preferences, "current_account_uid", Delegate.UID);
        this.smsCodeDelegate = new Delegate(this.preferences, "sms_code", Delegate.STRING);
        this.isAutoLoginFromSmartlockDisabledDelegate = new Delegate(this.preferences, "is_auto_login_from_smartlock_disabled", Delegate.BOOLEAN);
    }

    /**
     * The getter signature comes from capitalizing the first letter: "sdkVersion" gives
     * "getSdkVersion()Ljava/lang/Object;". An empty name makes charAt throw.
     */
    static KProperty<Object> property(Class<?> owner, String name) {
        return (KProperty<Object>) Reflection.mutableProperty1(new MutablePropertyReference1Impl(owner, name,
                "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "()Ljava/lang/Object;", 0));
    }

    /**
     * Read and written directly rather than through a Delegate; null until set.
     */
    public String getSdkVersion() {
        return this.preferences.getString("sdk_version", null);
    }

    public void setSdkVersion(String version) {
        this.preferences.edit().putString("sdk_version", version).apply();
    }

    /** The accounts backup: each stored uid with the digest of its row. */
    public Map<String, String> readBackup() {
        // LinkedHashMap keeps the keys in the order the JSON iterator gives them. With nothing
        // stored, the default "{}" gives an empty map.
        LinkedHashMap<String, String> backup = new LinkedHashMap<>();
        try {
            JSONObject json = new JSONObject(this.preferences.getString("accounts_backup", "{}"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                backup.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            // An unreadable backup reads as empty, so every account counts as added.
        }
        return backup;
    }

    public void writeBackup(Map<String, String> backup) {
        // Replaces the whole backup with one JSON string. apply writes to disk later, but reads
        // from these preferences see the new value at once.
        this.preferences.edit().putString("accounts_backup", new JSONObject(backup).toString()).apply();
    }

    /**
     * Each call makes a new instance that caches no values, so any two instances for one uid share
     * the same keys.
     */
    public UidStorage forUid(Uid uid) {
        return new UidStorage(this.preferences, uid);
    }

    /** One stored value: a string, a uid (stored serialized) or a boolean (false when unset). */
    public static final class Delegate {
        static final int STRING = 0;
        static final int UID = 1;
        static final int BOOLEAN = 2;

        public final SharedPreferences preferences;
        public final String key;
        public final int kind;

        Delegate(SharedPreferences preferences, String key, int kind) {
            this.preferences = preferences;
            this.key = key;
            this.kind = kind;
        }

        /**
         * thisRef and property are not read. An unset boolean reads as false, and an unset string
         * reads as null; for a uid, that null goes to deserialize.
         */
        public Object getValue(Object thisRef, KProperty<?> property) {
            if (this.kind == BOOLEAN) {
                return this.preferences.getBoolean(this.key, false);
            }
            String value = this.preferences.getString(this.key, null);
            return this.kind == UID ? Uid.Companion.deserialize(value) : value;
        }

        public void setValue(Object thisRef, KProperty<?> property, Object value) {
            SharedPreferences.Editor editor = this.preferences.edit();
            // Null removes the key, so the next read gives the unset default.
            if (value == null) {
                editor.remove(this.key);
            } else if (this.kind == BOOLEAN) {
                editor.putBoolean(this.key, (Boolean) value);
            } else {
                // A uid is stored as its serialized string, which getValue turns back with
                // Uid.Companion.deserialize.
                editor.putString(this.key, this.kind == UID ? ((Uid) value).serialize() : (String) value);
            }
            editor.apply();
        }

        public void setBoolean(Object thisRef, KProperty<?> property, Boolean value) {
            setValue(thisRef, property, value);
        }
    }

    /** Values kept per account, under keys prefixed with the account's uid. */
    public static final class UidStorage {
        @SuppressWarnings("unchecked")
        public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
                property(UidStorage.class, "isAutoLoginDisabled"),
                property(UidStorage.class, "isPushSubscribed"),
                property(UidStorage.class, "timestamps")};

        public final SharedPreferences preferences;
        public final String prefix;
        public final Delegate autoLoginFlagDelegate;
        public final Delegate pushDelegate;

        public UidStorage(SharedPreferences preferences, Uid uid) {
            this.preferences = preferences;
            // If the uid serializes to S, the push flag lives at uid_S/is_push_subscribed, beside
            // the module's other keys in the same file.
            this.prefix = "uid_" + uid.serialize() + "/";
            this.autoLoginFlagDelegate = new Delegate(preferences, this.prefix + "is_auto_login_disabled", Delegate.BOOLEAN);
            this.pushDelegate = new Delegate(preferences, this.prefix + "is_push_subscribed", Delegate.BOOLEAN);
        }

        public void setAutoLogin(boolean enabled) {
            // The stored flag is inverted: setAutoLogin(true) writes is_auto_login_disabled =
            // false. Index 0 is the isAutoLoginDisabled reference.
            this.autoLoginFlagDelegate.setValue(this, delegatedProperties[0], !enabled);
        }

        public List<Long> getTimestamps() {
            ArrayList<Long> timestamps = new ArrayList<>();
            String stored = this.preferences.getString(this.prefix + "timestamps", "");
            // Splitting "" gives one empty part, which is skipped, so an unset value reads as an
            // empty list, while "10,20" reads as [10, 20]. A part that is not a number throws
            // NumberFormatException.
            for (String part : stored.split(",")) {
                if (!part.isEmpty()) {
                    timestamps.add(Long.parseLong(part));
                }
            }
            return timestamps;
        }

        public void setTimestamps(List<Long> timestamps) {
            StringBuilder builder = new StringBuilder();
            for (Long timestamp : timestamps) {
                // Commas go only between values: [10, 20] writes "10,20", and an empty list writes
                // "", which reads back as empty.
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(timestamp);
            }
            this.preferences.edit().putString(this.prefix + "timestamps", builder.toString()).apply();
        }
    }
}
