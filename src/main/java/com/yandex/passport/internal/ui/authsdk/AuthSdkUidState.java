/*
 * A Parcelable auth SDK state that holds the uid to log in with and whether that uid may be
 * forced. Writing puts the Uid first and the flag after it as a single byte. The parcel
 * constructor reads them back in that same order, so the two must change together. Its process
 * step returns null.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.entities.Uid;

public final class AuthSdkUidState extends AuthSdkState {
    public static final Parcelable.Creator<AuthSdkUidState> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new AuthSdkUidState(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new AuthSdkUidState[size];
        }
    };
    public final boolean uidCanBeForced;
    public final Uid uidForLogin;

    public AuthSdkUidState(Uid uid, boolean uidCanBeForced) {
        this.uidForLogin = uid;
        this.uidCanBeForced = uidCanBeForced;
    }

    // Not meant to be called; always fails.
    public AuthSdkUidState() {
        throw null;
    }

    @Override // com.yandex.passport.internal.ui.authsdk.AuthSdkState
    public int describeContents() {
        return 0;
    }

    @Override // com.yandex.passport.internal.ui.authsdk.AuthSdkState
    public AuthSdkState process(AuthSdkPresenter layoutInflaterAlt) {
        return null;
    }

    @Override // com.yandex.passport.internal.ui.authsdk.AuthSdkState, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.uidForLogin, flags);
        // True is written as 1 and false as 0.
        parcel.writeByte(this.uidCanBeForced ? (byte) 1 : (byte) 0);
    }

    public AuthSdkUidState(Parcel parcel) {
        super(parcel);
        // Uses Uid's own class loader so that the Uid class can be resolved during unparcelling.
        this.uidForLogin = (Uid) parcel.readParcelable(Uid.class.getClassLoader());
        // Any nonzero byte reads back as true.
        this.uidCanBeForced = parcel.readByte() != 0;
    }
}
