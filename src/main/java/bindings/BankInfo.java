/*
 * Carries two urls through a Parcel, for example in Intent extras or saved state, by writing and
 * reading them as two strings.
 */
package bindings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The links of a payment method paid through a bank app: the app's deep link and its fallback page.
 */
public final class BankInfo implements Parcelable {
    public static final Parcelable.Creator<BankInfo> CREATOR = new Parcelable.Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel parcel) {
            // Reads in the order writeToParcel writes, primaryUrl then secondaryUrl; changing one
            // order without the other swaps the urls. Parcel strings may be null, so either url
            // may be absent.
            return new BankInfo(parcel.readString(), parcel.readString());
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };

    public final String primaryUrl;
    public final String secondaryUrl;

    public BankInfo(String primaryUrl, String secondaryUrl) {
        this.primaryUrl = primaryUrl;
        this.secondaryUrl = secondaryUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.primaryUrl);
        parcel.writeString(this.secondaryUrl);
    }
}
