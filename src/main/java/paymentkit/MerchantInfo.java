/*
 * Carries the merchant's name and legal address and can cross a Parcel as two strings.
 */
package paymentkit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The merchant as its offer page names it; the address may be missing.
 */
public final class MerchantInfo implements Parcelable {
    public static final Parcelable.Creator<MerchantInfo> CREATOR = new Parcelable.Creator<MerchantInfo>() {
        @Override
        public MerchantInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString fills name and the
            // second fills legalAddress, matching writeToParcel's order; swapping either side
            // swaps the fields.
            return new MerchantInfo(in.readString(), in.readString());
        }

        @Override
        public MerchantInfo[] newArray(int size) {
            return new MerchantInfo[size];
        }
    };

    public final String name;
    public final String legalAddress;

    public MerchantInfo(String name, String legalAddress) {
        this.name = name;
        this.legalAddress = legalAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        // writeString accepts null, so a missing address comes back as null after the round trip.
        out.writeString(legalAddress);
    }
}
