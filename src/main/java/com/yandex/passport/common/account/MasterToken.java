/*
 * Holds an optional master token string as an immutable, parcelable value, where null means there
 * is no token. fromString maps null, empty and "-" inputs to null, getValueOrDash maps null back
 * to "-", and requireValue turns null into an InvalidTokenException. A value read through
 * getValueOrDash and passed to fromString therefore yields an equal token, unless the value was
 * the empty string, which fromString turns into null.
 */
package com.yandex.passport.common.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.f_2;

import com.yandex.passport.common.exception.InvalidTokenException;

import ii.Intrinsics;

public final class MasterToken implements Parcelable {
    public static final Parcelable.Creator<MasterToken> CREATOR = new MasterTokenCreator();
    /**
     * Null when there is no token; the public constructor stores any string unchanged, including
     * an empty one.
     */
    public final String value;

    public static final class MasterTokenCreator implements Parcelable.Creator<MasterToken> {
        @Override // android.os.Parcelable.Creator
        public MasterToken createFromParcel(Parcel parcel) {
            Intrinsics.f("parcel", parcel);
            // readString returns the same string or null that writeToParcel wrote, so a token
            // without a value survives parcelling.
            return new MasterToken(parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public MasterToken[] newArray(int size) {
            return new MasterToken[size];
        }
    }

    public MasterToken(String value) {
        this.value = value;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MasterToken) && Intrinsics.a(this.value, ((MasterToken) obj).value);
    }

    public final String getValueOrDash() {
        String str = this.value;
        return str == null ? "-" : str;
    }

    public int hashCode() {
        String str = this.value;
        // A null value hashes to 0 instead of dereferencing the string.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public final String requireValue() throws InvalidTokenException {
        String str = this.value;
        if (str == null) {
            throw new InvalidTokenException();
        }
        return str;
    }

    public String toString() {
        return f_2.b(new StringBuilder("MasterToken(value="), this.value, ')');
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.f("out", parcel);
        parcel.writeString(this.value);
    }

    // Empty strings and the "-" placeholder mean that there is no token.
    public static final MasterToken fromString(String str) {
        return new MasterToken((str == null || !(str.length() > 0) || Intrinsics.a(str, "-")) ? null : str);
    }
}
