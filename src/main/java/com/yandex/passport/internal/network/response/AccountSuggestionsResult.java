/*
 * Carries the accounts suggested for a registration entry through a Parcel. Each SuggestedAccount
 * holds its uid, names, avatar, Plus mark, type, optional social provider and suggestion methods.
 * The outer result writes only a typed list, so its layout is whatever
 * SuggestedAccount.writeToParcel produces for each element. Every writeToParcel must emit its
 * fields in exactly the order its CREATOR reads them, because one mismatched step shifts every
 * later read.
 */
package com.yandex.passport.internal.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.api.LoginProviderType;
import com.yandex.passport.internal.entities.Uid;

import java.util.ArrayList;
import java.util.List;

/**
 * Accounts the backend suggests for what the user typed during registration, each with the ways it
 * can be entered.
 */
public final class AccountSuggestionsResult implements Parcelable {
    public static final Parcelable.Creator<AccountSuggestionsResult> CREATOR = new Parcelable.Creator<AccountSuggestionsResult>() {
        @Override
        public AccountSuggestionsResult createFromParcel(Parcel parcel) {
            // A null list written by writeTypedList comes back null, not empty.
            return new AccountSuggestionsResult(parcel.createTypedArrayList(SuggestedAccount.CREATOR));
        }

        @Override
        public AccountSuggestionsResult[] newArray(int size) {
            return new AccountSuggestionsResult[size];
        }
    };

    public final List<SuggestedAccount> accounts;

    public AccountSuggestionsResult(List<SuggestedAccount> accounts) {
        this.accounts = accounts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(this.accounts);
    }

    /** INSTANT: the account can be entered at once; FULL: it must be completed first. */
    public enum SuggestionMethod {
        /**
         * Parcels store these constants by ordinal, so INSTANT is 0 and FULL is 1, and reordering
         * the constants changes what already written data means.
         */
        INSTANT,
        FULL
    }

    public static final class SuggestedAccount implements Parcelable {
        public static final Parcelable.Creator<SuggestedAccount> CREATOR = new Parcelable.Creator<SuggestedAccount>() {
            @Override
            public SuggestedAccount createFromParcel(Parcel parcel) {
                Uid uid = parcel.readParcelable(Uid.class.getClassLoader());
                String login = parcel.readString();
                String displayName = parcel.readString();
                String secondaryName = parcel.readString();
                String avatarUrl = parcel.readString();
                // Any non-zero int reads back as true; writeToParcel writes 1 or 0.
                boolean hasPlusIcon = parcel.readInt() != 0;
                int accountType = parcel.readInt();
                String provider = parcel.readString();
                List<SuggestionMethod> methods = new ArrayList<>();
                // A count comes before the ordinals: count 2 with ordinals 1 and 0 rebuilds [FULL,
                // INSTANT], and count 0 gives an empty list.
                for (int i = parcel.readInt(); i > 0; i--) {
                    // An ordinal outside SuggestionMethod's constants throws
                    // ArrayIndexOutOfBoundsException here.
                    methods.add(SuggestionMethod.values()[parcel.readInt()]);
                }
                return new SuggestedAccount(uid, login, displayName, secondaryName, avatarUrl, hasPlusIcon, accountType,
                        provider == null ? null : LoginProviderType.valueOf(provider), methods);
            }

            @Override
            public SuggestedAccount[] newArray(int size) {
                return new SuggestedAccount[size];
            }
        };

        public final Uid uid;
        public final String login;
        public final String displayName;
        public final String secondaryName;
        public final String avatarUrl;
        public final boolean hasPlusIcon;
        /** The account kind; 6 is a social account, whose provider is socialProvider. */
        public final int accountType;
        public final int kind;
        public final LoginProviderType socialProvider;
        public final List<SuggestionMethod> methods;

        public SuggestedAccount(Uid uid, String login, String displayName, String secondaryName, String avatarUrl,
                                boolean hasPlusIcon, int accountType, LoginProviderType socialProvider,
                                List<SuggestionMethod> methods) {
            this.uid = uid;
            this.login = login;
            this.displayName = displayName;
            this.secondaryName = secondaryName;
            this.avatarUrl = avatarUrl;
            this.hasPlusIcon = hasPlusIcon;
            this.accountType = accountType;
            // kind always equals accountType because both come from the one argument, and only
            // accountType is written to the parcel.
            this.kind = accountType;
            this.socialProvider = socialProvider;
            this.methods = methods;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeParcelable(this.uid, flags);
            parcel.writeString(this.login);
            parcel.writeString(this.displayName);
            parcel.writeString(this.secondaryName);
            parcel.writeString(this.avatarUrl);
            parcel.writeInt(this.hasPlusIcon ? 1 : 0);
            parcel.writeInt(this.accountType);
            // The provider crosses the parcel by its enum name, so renaming a LoginProviderType
            // constant stops data written under the old name from being read.
            parcel.writeString(this.socialProvider == null ? null : this.socialProvider.name());
            // methods must be non-null, because its size is written first.
            parcel.writeInt(this.methods.size());
            for (SuggestionMethod method : this.methods) {
                parcel.writeInt(method.ordinal());
            }
        }
    }
}
