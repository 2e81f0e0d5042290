/*
 * Carries one LargeScreenWidth through a Parcel. writeToParcel stores its ordinal as an int, and
 * CREATOR reads that int back as an index into LargeScreenWidth.values(), so writing and reading
 * must agree on the enum order.
 */
package com.yandex.payment.sdk.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The host's extra settings for the payment screens, handed to them in the intent.
 */
public final class AdditionalSettings implements Parcelable {
    public static final Parcelable.Creator<AdditionalSettings> CREATOR = new Parcelable.Creator<AdditionalSettings>() {
        @Override
        public AdditionalSettings createFromParcel(Parcel in) {
            // The stored ordinal indexes the current constant order, e.g. 1 reads back as FULL;
            // reordering the enum changes what a parcel means.
            return new AdditionalSettings(LargeScreenWidth.values()[in.readInt()]);
        }

        @Override
        public AdditionalSettings[] newArray(int size) {
            return new AdditionalSettings[size];
        }
    };

    public final LargeScreenWidth largeScreenWidth;

    public AdditionalSettings(LargeScreenWidth largeScreenWidth) {
        this.largeScreenWidth = largeScreenWidth;
    }

    public final LargeScreenWidth getLargeScreenWidth() {
        return largeScreenWidth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null largeScreenWidth makes this throw NullPointerException.
        out.writeInt(largeScreenWidth.ordinal());
    }
}
