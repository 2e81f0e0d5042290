/*
 * Keeps the signed-in account's details in one preferences file named "passport_creds": uid,
 * login, display name, first name, avatar URL, an avatar-empty flag, the auth token and a derived
 * account type. Each value is a typed preference bound to a fixed key. The setters go through the
 * preference delegates with the matching entry of properties, while getUid, hasUid and the uid and
 * avatar-empty writes in saveAccount reach the SharedPreferences underneath directly. hasUid is
 * the signed-in test callers use before reading, because getUid alone cannot tell a stored 0 from
 * no value.
 */
package account;

import android.content.SharedPreferences;

import com.yandex.passport.api.AccountType;

import ii.l_2;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import prefs.BooleanPreference;
import prefs.LongPreference;
import prefs.PreferenceStore;
import prefs.StringPreference;

import storage.PreferenceProvider;

public final class CredentialsStorage {
    // Property references handed to the preference delegates, indexed by field.
    public static final KProperty<Object>[] properties = new KProperty[]{
        new MutablePropertyReference1Impl(CredentialsStorage.class, "userFirstName", "getUserFirstName()Ljava/lang/String;", 0),
        new MutablePropertyReference1Impl(CredentialsStorage.class, "avatarUrl", "getAvatarUrl()Ljava/lang/String;", 0),
        new MutablePropertyReference1Impl(CredentialsStorage.class, "isAvatarEmpty", "isAvatarEmpty()Z", 0),
        new MutablePropertyReference1Impl(CredentialsStorage.class, "uid", "getUid()J", 0),
        new MutablePropertyReference1Impl(CredentialsStorage.class, "accountLogin", "getAccountLogin()Ljava/lang/String;", 0),
        new MutablePropertyReference1Impl(CredentialsStorage.class, "accountName", "getAccountName()Ljava/lang/String;", 0),
        new MutablePropertyReference1Impl(CredentialsStorage.class, "authToken", "getAuthToken()Ljava/lang/String;", 0),
        new MutablePropertyReference1Impl(CredentialsStorage.class, "accountType", "getAccountType()Ljava/lang/String;", 0)
    };
    /**
     * Shared by all eight preferences below, so clear() wipes every one of them at once.
     */
    public final PreferenceStore preferences;
    public final StringPreference userFirstName;
    public final StringPreference avatarUrl;
    public final BooleanPreference avatarEmpty;
    public final LongPreference uid;
    public final StringPreference accountLogin;
    public final StringPreference accountName;
    public final StringPreference authToken;
    public final StringPreference accountType;

    public CredentialsStorage(PreferenceProvider prefsProvider) {
        preferences = PreferenceProvider.open(prefsProvider, "passport_creds");
        userFirstName = new StringPreference(preferences, "KEY_ACCOUNT_USER_FIRST_NAME");
        avatarUrl = new StringPreference(preferences, "KEY_ACCOUNT_AVATAR");
        avatarEmpty = new BooleanPreference(preferences, "KEY_ACCOUNT_AVATAR_EMPTY", true);
        uid = new LongPreference(preferences, "KEY_UID", 0L);
        accountLogin = new StringPreference(preferences, "KEY_ACCOUNT_LOGIN");
        accountName = new StringPreference(preferences, "KEY_ACCOUNT_NAME");
        authToken = new StringPreference(preferences, "KEY_AUTH_TOKEN");
        accountType = new StringPreference(preferences, "KEY_ACCOUNT_TYPE");
    }

    /**
     * Uses commit rather than apply, so the removal is written synchronously before the method
     * returns.
     */
    public final void clear() {
        SharedPreferences.Editor editor = preferences.edit().clear();
        l_2.e("edit().clear()", editor);
        editor.commit();
    }

    /**
     * Falls back to uidPreference.defaultValue, which the constructor sets to 0, so this returns 0
     * when no uid is saved; call hasUid first to tell that apart from a real uid.
     */
    public final long getUid() {
        KProperty<Object> property = properties[3];
        LongPreference uidPreference = this.uid;
        l_2.f("property", property);
        PreferenceStore store = uidPreference.store;
        String key = uidPreference.key;
        l_2.f("key", key);
        return Long.valueOf(store.sharedPreferences.getLong(key, uidPreference.defaultValue)).longValue();
    }

    public final boolean hasUid() {
        // Tests the literal key "KEY_UID" in the raw SharedPreferences, so it is true once a uid
        // entry exists, whatever its value, and false again after clear().
        return preferences.sharedPreferences.contains("KEY_UID");
    }

    /**
     * Overwrites every account field except login and token, which have their own save methods;
     * the writes use apply, so they take effect in memory at once and reach disk asynchronously.
     */
    public final void saveAccount(com.yandex.passport.internal.account.AccountData account) {
        l_2.f("account", account);
        
        long userId = account.uid.value;
        KProperty<Object> uidProperty = properties[3];
        Number uidValue = userId;
        l_2.f("property", uidProperty);
        l_2.f("value", uidValue);
        uid.store.edit().putLong(uid.store.keyPrefix + uid.key, uidValue.longValue()).apply();
        
        String fullName = account.primaryDisplayName;
        KProperty<Object> nameProperty = properties[5];
        accountName.setValue(this, nameProperty, fullName);

        String firstName = account.firstName;
        KProperty<Object> firstNameProperty = properties[0];
        userFirstName.setValue(this, firstNameProperty, firstName);

        String avatar = account.avatarUrl;
        KProperty<Object> avatarProperty = properties[1];
        avatarUrl.setValue(this, avatarProperty, avatar);

        boolean isAvatarEmpty = account.isAvatarEmpty;
        KProperty<Object> avatarEmptyProperty = properties[2];
        Boolean avatarEmptyValue = isAvatarEmpty;
        l_2.f("property", avatarEmptyProperty);
        l_2.f("value", avatarEmptyValue);
        PreferenceStore store = avatarEmpty.store;
        String key = avatarEmpty.key;
        l_2.f("key", key);
        store.edit().putBoolean(store.keyPrefix + key, avatarEmptyValue).apply();

        String accountTypeValue;
        // PHONISH is mapped to "phonish" here, before the switch, so it never reaches the switch.
        if (account.accountType == AccountType.PHONISH) {
            accountTypeValue = "phonish";
        } else {
            // Selector 1 covers LITE, PHONISH and SOCIAL, and 0 covers every other type, including
            // a null one.
            switch ((account.accountType == AccountType.LITE || account.accountType == AccountType.PHONISH || account.accountType == AccountType.SOCIAL) ? 1 : 0) {
                case 0x0:
                    // For other types a non-empty default email gives "yandex"; with a null or
                    // empty email the LITE and SOCIAL tests both fail, so the result is
                    // "yandex.no_email".
                    String email = account.nativeDefaultEmail;
                    boolean hasValidEmail = email != null && email.length() != 0;
                    accountTypeValue = hasValidEmail ? "yandex"
                            : account.accountType == AccountType.LITE ? "lite" : account.accountType == AccountType.SOCIAL ? "social" : "yandex.no_email";
                    break;
                default:
                    // Only LITE or SOCIAL get here, giving "lite" or "social" whatever the email;
                    // for example a LITE account with an email still stores "lite".
                    accountTypeValue = account.accountType == AccountType.LITE ? "lite" : account.accountType == AccountType.SOCIAL ? "social" : "yandex.no_email";
                    break;
            }
        }

        KProperty<Object> accountTypeProperty = properties[7];
        accountType.setValue(this, accountTypeProperty, accountTypeValue);
    }

    public final void saveAccountLogin(String login) {
        accountLogin.setValue(this, properties[4], login);
    }

    public final void saveAuthToken(String token) {
        authToken.setValue(this, properties[6], token);
    }

    /**
     * Once saveAccount has run, this is one of the five strings it chooses: "phonish", "yandex",
     * "yandex.no_email", "lite" or "social".
     */
    public final String getAccountType() {
        return accountType.getValue(this, properties[7]);
    }
}
