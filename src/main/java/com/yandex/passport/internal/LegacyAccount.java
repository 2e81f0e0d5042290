/*
 * Adapts a stored legacy account record (name, uid, master token, a type string, extra data and a
 * stash) to the PassportAccount interface. Most derived values come from matching
 * legacyAccountType against the strings "social", "external_mail", "team", "login" and "phone".
 * getStashCount turns that type into an integer code, which getPassportType and several is-methods
 * then reuse. Social names are mapped to a provider code through the static providerByDomain
 * table, and that feeds getLocalizedName and getSocialProviderType. The Android Account is rebuilt
 * from the name in the constructor rather than parcelled.
 */
package com.yandex.passport.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import payment.kit.TriggerUtils;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.api.LoginProviderType;
import com.yandex.passport.api.RequirementState;
import com.yandex.passport.api.UidList;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.account.AccountData;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.AccountInfo;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.stash.Stash;

import java.util.HashMap;

import ii.Intrinsics;
import kotlin.text.StringsKt;

public final class LegacyAccount implements PassportAccount, Parcelable {

    /**
     * LegacyAccountCreator reads name, uid, masterToken, type, extra data and stash in the order
     * writeToParcel writes them, so the two methods must be edited together.
     */
    public static final Parcelable.Creator<LegacyAccount> CREATOR = new LegacyAccountCreator();
    // Maps the domain suffix of a social account name to its provider code.
    public static final HashMap<String, String> providerByDomain;
    /**
     * Derived from name in the constructor, so it is neither parcelled nor compared in equals, and
     * unparcelling creates a new Account with the same name.
     */
    public final Account account;
    public final String legacyAccountType;
    public final LegacyExtraData legacyExtraData;

    public final MasterToken masterToken;

    public final String name;

    public final Stash stash;

    public final Uid uid;
    public static final class LegacyAccountCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.f("parcel", parcel);
            String name = parcel.readString();
            Uid uid = Uid.CREATOR.createFromParcel(parcel);
            // The master token goes through readParcelable, which pairs with writeParcelable in
            // writeToParcel. Uid, LegacyExtraData and Stash are read by their own CREATORs
            // directly, which pairs with their direct writeToParcel calls.
            MasterToken masterToken = (MasterToken) parcel.readParcelable(LegacyAccount.class.getClassLoader());
            String accountType = parcel.readString();
            LegacyExtraData extraData = LegacyExtraData.CREATOR.createFromParcel(parcel);
            Stash stash = Stash.CREATOR.createFromParcel(parcel);
            return new LegacyAccount(name, uid, masterToken, accountType, extraData, stash);
        }


        @Override
        public final Object[] newArray(int i) {
            return new LegacyAccount[i];
        }
    }
    public LegacyAccount(String name, Uid uid, MasterToken masterToken, String legacyAccountType, LegacyExtraData legacyExtraData, Stash stash) {
        Intrinsics.f("name", name);
        Intrinsics.f("uid", uid);
        Intrinsics.f("masterToken", masterToken);
        Intrinsics.f("legacyAccountType", legacyAccountType);
        Intrinsics.f("legacyExtraData", legacyExtraData);
        Intrinsics.f("stash", stash);
        this.name = name;
        this.uid = uid;
        this.masterToken = masterToken;
        this.legacyAccountType = legacyAccountType;
        this.legacyExtraData = legacyExtraData;
        this.stash = stash;
        this.account = new Account(name, AccountConstants.ACCOUNT_TYPE);
    }

    static {
        HashMap<String, String> hashMap = new HashMap<>();
        providerByDomain = hashMap;
        hashMap.put("@vk.com", "vk");
        hashMap.put("@fb.com", "fb");
        hashMap.put("@tw.com", "tw");
        hashMap.put("@mr.com", "mr");
        hashMap.put("@gg.com", "gg");
        hashMap.put("@ok.com", "ok");
    }

    @Override
    public Account getAndroidAccount() {
        return this.account;
    }

    @Override
    public AccountInfo getSocialProfile() {
        return UidList.Defaults.DEFAULT;
    }

    @Override
    public String getAvatarUrl() {
        return null;
    }

    @Override
    public String getCountry() {
        return null;
    }

    @Override
    public long getCreatedAt() {
        return 0;
    }

    @Override
    public String getDefaultEmail() {
        return null;
    }

    /**
     * Falls back to name when no display name is stored, and also for "phone" accounts even when a
     * display name exists. For example, type "login" with display name "Ann" gives "Ann", while
     * type "phone" gives name.
     */
    @Override
    public String getEmail() {
        if (this.legacyExtraData.displayName == null) {
            return this.name;
        }
        return !Intrinsics.areEqual(this.legacyAccountType, "phone") ? this.legacyExtraData.displayName : this.name;
    }

    @Override
    public long getExpiresAt() {
        return 0;
    }

    @Override
    public String getFirstName() {
        String accountType = this.legacyAccountType;
        // Returns an empty string for "social" and "external_mail" types and name for every other
        // type, including unknown ones.
        return (Intrinsics.areEqual("social", accountType) || Intrinsics.areEqual("external_mail", accountType)) ? "" : this.name;
    }

    @Override
    public String getHumanId() {
        return null;
    }

    /**
     * Returns null whenever getEmail returns name, which covers a missing display name, a "phone"
     * type, or a display name equal to name. Otherwise it returns name.
     */
    @Override
    public String getLastName() {
        String email = getEmail();
        return Intrinsics.areEqual(this.name, email) ? null : this.name;
    }

    @Override
    public String getLocalizedName() {
        if (!Intrinsics.areEqual(this.legacyAccountType, "social")) {
            return null;
        }
        String accountName = this.name;
        if (StringsKt.contains(accountName, "@", false)) {
            String substring = accountName.substring(StringsKt.lastIndexOf(accountName, '@', StringsKt.getLastIndex(accountName), false));
            Intrinsics.e("this as java.lang.String).substring(startIndex)", substring);
            return providerByDomain.get(substring);
        }
        return null;
    }

    @Override
    public String getLogin() {
        return this.legacyExtraData.avatarUrl;
    }

    @Override
    public MasterToken getMasterToken() {
        return this.masterToken;
    }

    @Override
    public RequirementState getRequirementState() {
        return RequirementState.NOT_NEEDED;
    }

    @Override
    public String getDisplayName() {
        return this.name;
    }

    @Override
    public String getPhoneNumber() {
        return this.legacyAccountType;
    }

    @Override
    public String getPrimaryAlias() {
        return null;
    }

    /**
     * Missing (null) Boolean flags in the extra data are treated as false. The boolean passed
     * after the "" argument is true exactly when the master token has a non-null value.
     */
    @Override
    public AccountData getAccountData() {
        boolean verified = isVerified();
        LegacyExtraData extraData = this.legacyExtraData;
        Boolean optionalFlag = extraData.isYandexoid;
        boolean optional = optionalFlag != null ? optionalFlag.booleanValue() : false;
        Boolean additionalFlag = extraData.isBetaTester;
        boolean additional = additionalFlag != null ? additionalFlag.booleanValue() : false;
        return new AccountData(this.uid, getEmail(), getLastName(), extraData.avatarUrl, verified, null, optional, "", additional, this.masterToken.value != null, this.stash, this.account, getPassportType(), null, false, null, null, null, null, getSocialProfile(), null, false, false, false, false, true);
    }

    /**
     * The account type depends only on the code from getStashCount, so changing those codes
     * changes the result here too.
     */
    @Override
    public AccountType getPassportType() {
        return AccountType.AccountTypeFactory.fromAliasType(getStashCount(), false);
    }

    /**
     * Returns null unless getLocalizedName finds a provider code, so it is non-null only for
     * "social" accounts with a listed domain suffix.
     */
    @Override
    public LoginProviderType getSocialProviderType() {
        String localizedName = getLocalizedName();
        if (localizedName != null) {
            return SocialConfiguration.SocialConfigurationFactory.fromShortName(localizedName);
        }
        return null;
    }

    @Override
    public Stash getStash() {
        return this.stash;
    }

    /**
     * The switch compares String hash codes first, and the equals check in each case confirms the
     * match. A different string that shares a hash code falls through to the checks after the
     * switch.
     */
    @Override
    public int getStashCount() {
        String accountType = this.legacyAccountType;
        int hashCode = accountType.hashCode();
        String accountName = this.name;
        Uid accountUid = this.uid;
        switch (hashCode) {
            case -897050771:
                if (!accountType.equals("social")) {
                    break;
                }
                return 6;
            case -4062805:
                if (!accountType.equals("external_mail")) {
                    break;
                }
                return 12;
            case 3555933:
                if (!accountType.equals("team")) {
                    break;
                }
                return 1;
            case 103149417:
                if (!accountType.equals("login")) {
                    break;
                }
                // "login" goes through the same uid and '@' checks as the fallback below. For
                // example, uid 5 with name "a@b" gives 5, and uid 5 with name "ab" gives 1.
                if (accountUid.value >= 1130000000000000L) {
                    return 7;
                }
                if (StringsKt.contains(accountName, "@", false)) {
                    return 5;
                }
                return 1;
            case 106642798:
                if (!accountType.equals("phone")) {
                    break;
                }
                return 10;
            default:
                break;
        }
        // Reached for unknown types and for hash collisions. The uid threshold is tested before
        // the '@' check, so uid 1130000000000000 with any name gives 7.
        if (accountUid.value >= 1130000000000000L) {
            return 7;
        }
        if (StringsKt.contains(accountName, "@", false)) {
            return 5;
        }
        return 1;
    }

    @Override
    public Uid getUid() {
        return this.uid;
    }

    @Override
    public Uid getAccount() {
        return this.uid;
    }

    /**
     * Each of these is-methods compares getStashCount with one code. Code 12 comes only from
     * "external_mail", 10 only from "phone" and 6 only from "social". Code 7 and code 1 can each
     * come from several types.
     */
    @Override
    public boolean isAvatarSet() {
        return getStashCount() == 1;
    }

    @Override
    public boolean isChildAccount() {
        String accountType = this.legacyAccountType;
        // Returns false only for "external_mail", "phone" and "social", and true for "login",
        // "team" and any unrecognised type.
        return (Intrinsics.areEqual(accountType, "external_mail") || Intrinsics.areEqual(accountType, "phone") || Intrinsics.areEqual(accountType, "social")) ? false : true;
    }

    @Override
    public boolean isExternalMail() {
        return getStashCount() == 12;
    }

    @Override
    public boolean isHumanVerified() {
        return getStashCount() == 6;
    }

    @Override
    public boolean isLiteAccount() {
        return false;
    }

    @Override
    public boolean isLoggedIn() {
        return getStashCount() == 10;
    }

    @Override
    public boolean isOauthAccount() {
        return getStashCount() == 7;
    }

    @Override
    public boolean isPdd() {
        return false;
    }

    @Override
    public boolean isVerified() {
        Boolean verified = this.legacyExtraData.isAvatarEmpty;
        if (verified != null) {
            return verified.booleanValue();
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegacyAccount)) {
            return false;
        }
        LegacyAccount legacyAccount = (LegacyAccount) obj;
        // Compares exactly the six constructor fields. account is left out because it follows from
        // name.
        if (!Intrinsics.areEqual(this.name, legacyAccount.name) || !Intrinsics.areEqual(this.uid, legacyAccount.uid) || !Intrinsics.areEqual(this.masterToken, legacyAccount.masterToken) || !Intrinsics.areEqual(this.legacyAccountType, legacyAccount.legacyAccountType) || !Intrinsics.areEqual(this.legacyExtraData, legacyAccount.legacyExtraData) || !Intrinsics.areEqual(this.stash, legacyAccount.stash)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.stash.hashCode() + ((this.legacyExtraData.hashCode() + TriggerUtils.hashMix(this.legacyAccountType, (this.masterToken.hashCode() + ((this.uid.hashCode() + (this.name.hashCode() * 31)) * 31)) * 31, 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LegacyAccount(name=");
        builder.append(this.name);
        builder.append(", uid=");
        builder.append(this.uid);
        builder.append(", masterToken=");
        builder.append(this.masterToken);
        builder.append(", legacyAccountType=");
        builder.append(this.legacyAccountType);
        builder.append(", legacyExtraData=");
        builder.append(this.legacyExtraData);
        builder.append(", stash=");
        builder.append(this.stash);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Fields are written in constructor order. Uid, LegacyExtraData and Stash are written inline
     * by their own writeToParcel methods, with no class name written ahead of them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.f("out", parcel);
        parcel.writeString(this.name);
        this.uid.writeToParcel(parcel, i);
        parcel.writeParcelable(this.masterToken, i);
        parcel.writeString(this.legacyAccountType);
        this.legacyExtraData.writeToParcel(parcel, i);
        this.stash.writeToParcel(parcel, i);
    }

    @Override
    public AccountRow getSettings() {
        Environment environment = this.uid.environment;
        // Only TESTING and TEAM_TESTING are labelled "TEST". Every other environment is
        // written as "PROD".
        return new AccountRow(this.name, this.masterToken.getValueOrDash(), (String) null, (String) null, (String) null, (String) null, this.legacyAccountType, (environment.equals(Environment.TESTING) || environment.equals(Environment.TEAM_TESTING)) ? "TEST" : "PROD", this.legacyExtraData.serialize());
    }
}
