/*
 * Parcelable list of network names that travels through a Parcel as a single string list.
 */
package payment.kit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The card networks that Google Pay may offer, e.g. "VISA", "MASTERCARD".
 */
public final class CardNetworks implements Parcelable {
    public static final Parcelable.Creator<CardNetworks> CREATOR = new Parcelable.Creator<CardNetworks>() {
        @Override
        public CardNetworks createFromParcel(Parcel parcel) {
            // Reads back the list that writeToParcel wrote, keeping the order of the names.
            return new CardNetworks(parcel.createStringArrayList());
        }

        @Override
        public CardNetworks[] newArray(int size) {
            return new CardNetworks[size];
        }
    };

    public final List<String> networks;

    public CardNetworks(List<String> networks) {
        // Copies the given list, so later changes to the caller's list do not show here. A null
        // list throws NullPointerException.
        this.networks = new ArrayList<>(networks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.networks);
    }
}
