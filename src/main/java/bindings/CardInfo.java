/*
 * Carries a bound card's masked number, holder, expiry, issuer, country and debit flag, and can be
 * written into and read back from a Parcel. writeToParcel and CREATOR must keep the same field
 * order, six strings then one int, or the fields come back swapped.
 */
package bindings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Details of a bound card as the backend lists them; the number is masked.
 */
public final class CardInfo implements Parcelable {
    public static final Parcelable.Creator<CardInfo> CREATOR = new Parcelable.Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel parcel) {
            // Reads in the order writeToParcel writes; the closing int is the debit flag, and any
            // non-zero value reads as true.
            return new CardInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    public final String number;
    public final String holder;
    public final String expiryMonth;
    public final String expiryYear;
    public final String issuer;
    public final String country;
    public final boolean isDebit;

    public CardInfo(String number, String holder, String expiryMonth, String expiryYear, String issuer, String country, boolean isDebit) {
        this.number = number;
        this.holder = holder;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.issuer = issuer;
        this.country = country;
        this.isDebit = isDebit;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.number);
        parcel.writeString(this.holder);
        parcel.writeString(this.expiryMonth);
        parcel.writeString(this.expiryYear);
        parcel.writeString(this.issuer);
        parcel.writeString(this.country);
        // The flag goes as an int rather than a boolean, matching the readInt() != 0 in CREATOR.
        parcel.writeInt(this.isDebit ? 1 : 0);
    }
}
