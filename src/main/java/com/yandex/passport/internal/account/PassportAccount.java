/*
 * Read-only view of an account, shared by the account classes. Implementers supply the abstract
 * getters, and the default methods derive the rest: some read fields of getAccountData(), and
 * others forward to another getter. Because it is Parcelable, an instance can be sent in a Parcel.
 */
package com.yandex.passport.internal.account;

import android.accounts.Account;
import android.os.Parcelable;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.api.LoginProviderType;
import com.yandex.passport.api.RequirementState;
import com.yandex.passport.common.account.AccountInfoProvider;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.entities.AccountInfo;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.stash.Stash;

public interface PassportAccount extends AccountInfoProvider, Parcelable {
    Account getAndroidAccount();

    String getAvatarUrl();

    AccountType getPassportType();

    AccountInfo getSocialProfile();

    MasterToken getMasterToken();

    RequirementState getRequirementState();

    Uid getUid();

    /**
     * The primary alias type (MasterAccount gives userInfo.primaryAliasType), despite the name.
     */
    int getStashCount();

    boolean isChildAccount();

    String getCountry();

    boolean isHumanVerified();

    String getDisplayName();

    String getLogin();

    String getHumanId();

    String getPhoneNumber();

    LoginProviderType getSocialProviderType();

    boolean isLoggedIn();

    boolean isOauthAccount();

    long getCreatedAt();

    boolean isPdd();

    boolean isLiteAccount();

    Stash getStash();

    String getFirstName();

    boolean isAvatarSet();

    AccountData getAccountData();

    /** What a calling app is given of this account. */
    default AccountData toPublicAccount() {
        return getAccountData();
    }

    /**
     * Each of these defaults calls getAccountData() again, so its cost, and any change between
     * calls, shows through.
     */
    default String getPrimaryDisplayName() {
        return getAccountData().primaryDisplayName;
    }

    default String getSecondaryDisplayName() {
        return getAccountData().secondaryDisplayName;
    }

    /**
     * Returns the plain login, with no formatting.
     */
    default String getDisplayLogin() {
        return getLogin();
    }

    default boolean hasPlus() {
        return getAccountData().hasPlus;
    }

    /**
     * getAccountType and getSocialProvider only forward to getPassportType and
     * getSocialProviderType, so an implementer supplies only those two.
     */
    default AccountType getAccountType() {
        return getPassportType();
    }

    default LoginProviderType getSocialProvider() {
        return getSocialProviderType();
    }

    long getExpiresAt();

    String getLastName();

    String getLocalizedName();

    boolean isExternalMail();

    String getPrimaryAlias();

    boolean isVerified();

    String getDefaultEmail();

    String getEmail();

    AccountRow getSettings();
}
