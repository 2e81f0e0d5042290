/*
 * Holds the backend base URL and can be passed through a Parcel as that single string.
 */
package paymentkit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The payment backend that a payment sheet talks to.
 */
public final class Environment implements Parcelable {
    public static final Parcelable.Creator<Environment> CREATOR = new Parcelable.Creator<Environment>() {
        @Override
        public Environment createFromParcel(Parcel in) {
            // Reads back the one string that writeToParcel writes, so the two must stay in step.
            return new Environment(in.readString());
        }

        @Override
        public Environment[] newArray(int size) {
            return new Environment[size];
        }
    };

    public final String baseUrl;

    public Environment(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(baseUrl);
    }
}
