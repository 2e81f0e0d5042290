/*
 * Stores a set of enum constants as bits in a wrapped BitFlag, where each constant claims bit 1 <<
 * getBit(). The constructors and addFlag set bits with OR, setFlag sets or clears one bit, and
 * equality, hashing and parcelling all go through the wrapped BitFlag. The BitFlag constructor
 * keeps the given object rather than copying it, so later changes show in both.
 */
package com.yandex.passport.common.bitflag;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.api.AccountType;

import ii.Intrinsics;

import java.util.Iterator;

public final class BitFlagSet<T extends Enum<T> & BitFlagged> implements Parcelable {
    public static final Parcelable.Creator<BitFlagSet<?>> CREATOR = new BitFlagSetCreator();
    public final BitFlag wrapped;

    public static final class BitFlagSetCreator implements Parcelable.Creator<BitFlagSet<?>> {
        @Override // android.os.Parcelable.Creator
        public BitFlagSet<?> createFromParcel(Parcel parcel) {
            Intrinsics.f("parcel", parcel);
            return new BitFlagSet<>((BitFlag) parcel.readParcelable(BitFlagSet.class.getClassLoader()));
        }

        @Override // android.os.Parcelable.Creator
        public BitFlagSet<?>[] newArray(int size) {
            return new BitFlagSet[size];
        }
    }

    public BitFlagSet(BitFlag bitFlag) {
        Intrinsics.f("wrapped", bitFlag);
        this.wrapped = bitFlag;
    }

    public BitFlagSet() {
        this(new BitFlag(0));
    }

    public BitFlagSet(Iterable<? extends T> iterable) {
        Intrinsics.f("tList", iterable);
        BitFlag bitFlag = new BitFlag(0);
        Iterator<? extends T> it = iterable.iterator();
        while (it.hasNext()) {
            // Example: constants with bits 0 and 3 give 1 | 8 = 9. Java masks the shift count to
            // its low five bits, so getBit values must lie in 0 to 31 to stay distinct.
            bitFlag.bits = bitFlag.bits | (1 << ((BitFlagged) it.next()).getBit());
        }
        this.wrapped = bitFlag;
    }

    public final void addFlag(T flag) {
        Intrinsics.f("t", flag);
        this.wrapped.bits = this.wrapped.bits | (1 << flag.getBit());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        return (obj instanceof BitFlagSet) && Intrinsics.a(((BitFlagSet) obj).wrapped, this.wrapped);
    }

    public int hashCode() {
        return this.wrapped.bits;
    }

    @SuppressWarnings("unchecked")
    public final void setFlag(AccountType flag, boolean enabled) {
        Intrinsics.f("t", flag);
        if (enabled) {
            addFlag((T) flag);
            return;
        }
        // Clear the flag's bit.
        BitFlag bitFlag = this.wrapped;
        // Clearing ANDs with the inverted mask: bits 9 with getBit 3 give 9 & ~8 = 1. Clearing a
        // bit that is not set changes nothing.
        bitFlag.bits = ~(1 << flag.getBit()) & bitFlag.bits;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.f("out", parcel);
        parcel.writeParcelable(this.wrapped, flags);
    }
}
