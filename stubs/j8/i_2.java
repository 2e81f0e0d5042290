// Stands for com.google.android.gms.wallet.PaymentData (the wallet isn't served): g is its JSON, written to the parcel as one string.
package j8;

import android.os.Parcel;
import android.os.Parcelable;

public final class i_2 extends i7.c_2 {
    public static final Parcelable.Creator<i_2> CREATOR = new Parcelable.Creator<i_2>() {
        @Override
        public i_2 createFromParcel(Parcel parcel) {
            return new i_2(parcel.readString());
        }

        @Override
        public i_2[] newArray(int size) {
            return new i_2[size];
        }
    };

    public final String g;

    public i_2(String json) {
        this.g = json;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.g);
    }
}
