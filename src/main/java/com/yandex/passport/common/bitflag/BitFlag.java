/*
 * Wraps a single mutable int of bits as a parcelable value whose equality and hash depend only on
 * that int; the no-argument constructor starts with every bit clear.
 */
package com.yandex.passport.common.bitflag;

import android.os.Parcel;
import android.os.Parcelable;

import ii.Intrinsics;

public final class BitFlag implements Parcelable {
    public static final Parcelable.Creator<BitFlag> CREATOR = new BitFlagCreator();
    /**
     * Public and mutable. Because hashCode returns it, a BitFlag held in a hash-based collection
     * must not be changed while stored.
     */
    public int bits;

    public static final class BitFlagCreator implements Parcelable.Creator<BitFlag> {
        @Override // android.os.Parcelable.Creator
        public BitFlag createFromParcel(Parcel parcel) {
            Intrinsics.f("parcel", parcel);
            return new BitFlag(parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public BitFlag[] newArray(int size) {
            return new BitFlag[size];
        }
    }

    public BitFlag(int bits) {
        this.bits = bits;
    }

    public BitFlag() {
        this(0);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        // Two flags are equal exactly when their bits match, so 5 equals 5 but not 4.
        return (obj instanceof BitFlag) && ((BitFlag) obj).bits == this.bits;
    }

    public int hashCode() {
        return this.bits;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.f("out", parcel);
        parcel.writeInt(this.bits);
    }
}
