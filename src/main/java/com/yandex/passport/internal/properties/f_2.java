/*
 * Parcelable options of the phone-binding screen, behind the public BindPhoneProperties interface.
 * CREATOR reads the uid, the number and the editable flag in the order writeToParcel writes them,
 * with the flag as 0 or 1. Builder a_2 gathers the same three values, and its f builds the
 * instance.
 */
package com.yandex.passport.internal.properties;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.entities.Uid;

/**
 * What the phone-binding screen is started with: the account, the number to offer and whether the
 * number may be edited.
 */
public final class f_2 implements com.yandex.passport.api.BindPhoneProperties, Parcelable {
    public static final Parcelable.Creator<f_2> CREATOR = new Parcelable.Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, which matches the write order; phoneNumber
            // may come back null.
            return new f_2(Uid.CREATOR.createFromParcel(in), in.readString(), in.readInt() != 0);
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };

    public final Uid uid;
    public final String phoneNumber;
    public final boolean isPhoneEditable;

    public f_2(Uid uid, String phoneNumber, boolean isPhoneEditable) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
        this.isPhoneEditable = isPhoneEditable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // No presence flag comes before the uid, so uid must be non-null.
        this.uid.writeToParcel(out, flags);
        out.writeString(this.phoneNumber);
        out.writeInt(this.isPhoneEditable ? 1 : 0);
    }

    /** The builder: b the account (required), c the number, d whether it may be edited. */
    public static final class a_2 {
        public Uid b;
        public String c;
        /**
         * d starts true, so a built instance allows editing unless the caller clears it.
         */
        public boolean d = true;

        public f_2 f() {
            if (this.b == null) {
                throw new IllegalStateException("You must set uid");
            }
            return new f_2(this.b, this.c, this.d);
        }
    }
}
