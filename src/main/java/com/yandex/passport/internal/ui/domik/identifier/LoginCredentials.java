/*
 * A Parcelable holder for one Smart Lock read result: a login, a password and an avatar URL, any
 * of which may be null, plus a success flag. writeToParcel writes the three strings and then the
 * flag as an int. CredentialsCreator reads them back in that same order, so the two must change
 * together.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Credentials object delivered from {@link SmartLockIdentifierFragment}.
 */
public final class LoginCredentials implements Parcelable {
    public static final Parcelable.Creator<LoginCredentials> CREATOR = new CredentialsCreator();
    public final String login;
    public final String password;
    public final String avatarUrl;
    public final boolean success;

    /**
     * The flag comes first here but last in the parcel; the creator reorders the values when it
     * calls this constructor.
     */
    public LoginCredentials(boolean z, String str, String str2, String str3) {
        this.login = str;
        this.password = str2;
        this.avatarUrl = str3;
        this.success = z;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ii.l_2.f("out", parcel);
        parcel.writeString(this.login);
        parcel.writeString(this.password);
        parcel.writeString(this.avatarUrl);
        parcel.writeInt(this.success ? 1 : 0);
    }

    public static final class CredentialsCreator
            implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            ii.l_2.f("parcel", parcel);
            String string = parcel.readString();
            String string2 = parcel.readString();
            String string3 = parcel.readString();
            boolean z = false;
            // Any non-zero int means success; writeToParcel writes only 1 for true and 0 for
            // false.
            if (parcel.readInt() != 0) {
                z = true;
            }
            return new LoginCredentials(z, string, string2, string3);
        }

        @Override
        public final Object[] newArray(int i) {
            return new LoginCredentials[i];
        }
    }
}
