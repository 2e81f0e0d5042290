/*
 * Parcelable holder of a single service token string.
 */
package payment.kit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The merchant the payment goes to, known to the payment backend by its service token.
 */
public final class Merchant implements Parcelable {
    public static final Creator<Merchant> CREATOR = new Creator<Merchant>() {
        @Override
        public Merchant createFromParcel(Parcel in) {
            return new Merchant(in.readString());
        }

        @Override
        public Merchant[] newArray(int size) {
            return new Merchant[size];
        }
    };

    public final String serviceToken;

    public Merchant(String serviceToken) {
        this.serviceToken = serviceToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel carries only the token, and createFromParcel reads that one string back. Any
        // added field must be written here and read there in the same order.
        out.writeString(serviceToken);
    }
}
