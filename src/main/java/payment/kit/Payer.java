/*
 * Parcelable pair of token and uid strings.
 */
package payment.kit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The paying user: the OAuth token the payment backend is called with and the user's uid, both
 * optional for an anonymous payer.
 */
public final class Payer implements Parcelable {
    public static final Creator<Payer> CREATOR = new Creator<Payer>() {
        @Override
        public Payer createFromParcel(Parcel in) {
            // Reads token then uid, the order writeToParcel writes them. Both are strings, so
            // swapping either side would silently exchange them. Null strings round-trip as null.
            return new Payer(in.readString(), in.readString());
        }

        @Override
        public Payer[] newArray(int size) {
            return new Payer[size];
        }
    };

    public final String token;
    public final String uid;

    /**
     * Neither argument is checked, so a payer can carry null in both.
     */
    public Payer(String token, String uid) {
        this.token = token;
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(token);
        out.writeString(uid);
    }
}
