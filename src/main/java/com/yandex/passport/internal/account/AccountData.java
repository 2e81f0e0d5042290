/*
 * Carries one account's public profile across process boundaries as a Parcelable. The constructor
 * only stores twenty-six values, writeToParcel writes them in a fixed order, and CREATOR reads
 * them back in exactly that order. The parcel holds no tags or lengths, so the reads in
 * createFromParcel must match the writes field by field. Adding, removing or moving a field on one
 * side only shifts every later value. Booleans travel as the ints 1 or 0, the account type as its
 * enum ordinal, and the partitions as a plain string list that readPartitions rebuilds.
 */
package com.yandex.passport.internal.account;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.api.BouncerItem;
import com.yandex.passport.internal.entities.AccountInfo;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.stash.Stash;

import java.util.ArrayList;

/**
 * What a calling app gets to know of one stored account: a plain parcelable copy, without the
 * master token.
 */
public final class AccountData implements Parcelable {
    public static final Parcelable.Creator<AccountData> CREATOR = new Parcelable.Creator<AccountData>() {
        @Override
        public AccountData createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, which is what lets one expression read the
            // parcel in order: uid first, then three strings, then the avatar flag, and so on. Any
            // int other than 0 reads as true. Uid and Stash are read through their own CREATORs
            // with no null marker, matching writeToParcel, which calls their writeToParcel
            // directly on non-null fields.
            return new AccountData(Uid.CREATOR.createFromParcel(in), in.readString(), in.readString(), in.readString(),
                    in.readInt() != 0, in.readString(), in.readInt() != 0, in.readString(), in.readInt() != 0, in.readInt() != 0,
                    Stash.CREATOR.createFromParcel(in), in.readParcelable(Account.class.getClassLoader()),
                    AccountType.values()[in.readInt()], in.readString(), in.readInt() != 0, in.readString(), in.readString(),
                    in.readString(), in.readString(), readPartitions(in), in.readString(),
                    in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public AccountData[] newArray(int size) {
            return new AccountData[size];
        }
    };

    public final Uid uid;
    public final String primaryDisplayName;
    public final String secondaryDisplayName;
    public final String avatarUrl;
    public final boolean isAvatarEmpty;
    public final String nativeDefaultEmail;
    public final boolean isYandexoid;
    public final String yandexoidLogin;
    public final boolean isBetaTester;
    public final boolean isAuthorized;
    public final Stash stash;
    public final Account androidAccount;
    public final AccountType accountType;
    public final String socialProviderCode;
    public final boolean hasPlus;
    public final String firstName;
    public final String lastName;
    public final String birthday;
    public final String publicId;
    /**
     * Only the string value of each BouncerItem survives parcelling, and readPartitions wraps each
     * string in a new BouncerItem on the other side.
     */
    public final AccountInfo partitions;
    public final String machineReadableLogin;
    public final boolean isChild;
    public final boolean is2faEnabled;
    public final boolean isSms2faEnabled;
    public final boolean isRfc2faEnabled;
    public final boolean hasPassword;

    public AccountData(Uid uid, String primaryDisplayName, String secondaryDisplayName, String avatarUrl, boolean isAvatarEmpty,
            String nativeDefaultEmail, boolean isYandexoid, String yandexoidLogin, boolean isBetaTester, boolean isAuthorized,
            Stash stash, Account androidAccount, AccountType accountType, String socialProviderCode, boolean hasPlus,
            String firstName, String lastName, String birthday, String publicId, AccountInfo partitions,
            String machineReadableLogin, boolean isChild, boolean is2faEnabled, boolean isSms2faEnabled,
            boolean isRfc2faEnabled, boolean hasPassword) {
        this.uid = uid;
        this.primaryDisplayName = primaryDisplayName;
        this.secondaryDisplayName = secondaryDisplayName;
        this.avatarUrl = avatarUrl;
        this.isAvatarEmpty = isAvatarEmpty;
        this.nativeDefaultEmail = nativeDefaultEmail;
        this.isYandexoid = isYandexoid;
        this.yandexoidLogin = yandexoidLogin;
        this.isBetaTester = isBetaTester;
        this.isAuthorized = isAuthorized;
        this.stash = stash;
        this.androidAccount = androidAccount;
        this.accountType = accountType;
        this.socialProviderCode = socialProviderCode;
        this.hasPlus = hasPlus;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthday = birthday;
        this.publicId = publicId;
        this.partitions = partitions;
        this.machineReadableLogin = machineReadableLogin;
        this.isChild = isChild;
        this.is2faEnabled = is2faEnabled;
        this.isSms2faEnabled = isSms2faEnabled;
        this.isRfc2faEnabled = isRfc2faEnabled;
        this.hasPassword = hasPassword;
    }

    /**
     * Reads the string list written by writeToParcel and wraps each entry in a BouncerItem,
     * keeping the list order. An empty list gives an AccountInfo with no items.
     */
    static AccountInfo readPartitions(Parcel in) {
        ArrayList<BouncerItem> items = new ArrayList<>();
        for (String value : in.createStringArrayList()) {
            items.add(new BouncerItem(value));
        }
        return new AccountInfo(items);
    }

    public Uid getUid() {
        return this.uid;
    }

    @Override
    public int describeContents() {
        // Zero reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here must stay the same as the read order in CREATOR. Change both lists
        // together.
        this.uid.writeToParcel(out, flags);
        out.writeString(this.primaryDisplayName);
        out.writeString(this.secondaryDisplayName);
        out.writeString(this.avatarUrl);
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(this.isAvatarEmpty ? 1 : 0);
        out.writeString(this.nativeDefaultEmail);
        out.writeInt(this.isYandexoid ? 1 : 0);
        out.writeString(this.yandexoidLogin);
        out.writeInt(this.isBetaTester ? 1 : 0);
        out.writeInt(this.isAuthorized ? 1 : 0);
        this.stash.writeToParcel(out, flags);
        // writeParcelable writes the class name before the Account, and the reader loads it with
        // Account's class loader. A null account is written as a null marker and read back as
        // null.
        out.writeParcelable(this.androidAccount, flags);
        // The ordinal ties the parcel to the enum's declaration order. With constants declared A,
        // B, C, an account of type C is written as 2 and read back as values()[2]. Reordering the
        // constants changes what a written number means, and a number past the last constant
        // throws ArrayIndexOutOfBoundsException on reading.
        out.writeInt(this.accountType.ordinal());
        out.writeString(this.socialProviderCode);
        out.writeInt(this.hasPlus ? 1 : 0);
        out.writeString(this.firstName);
        out.writeString(this.lastName);
        out.writeString(this.birthday);
        out.writeString(this.publicId);
        // The partitions are flattened to their string values in iteration order, which is the
        // order readPartitions rebuilds them in.
        ArrayList<String> values = new ArrayList<>();
        for (BouncerItem item : this.partitions) {
            values.add(item.value);
        }
        out.writeStringList(values);
        out.writeString(this.machineReadableLogin);
        out.writeInt(this.isChild ? 1 : 0);
        out.writeInt(this.is2faEnabled ? 1 : 0);
        out.writeInt(this.isSms2faEnabled ? 1 : 0);
        out.writeInt(this.isRfc2faEnabled ? 1 : 0);
        out.writeInt(this.hasPassword ? 1 : 0);
    }
}
