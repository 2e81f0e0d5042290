/*
 * Carries one token string across Android Parcels: writeToParcel stores only the token, and
 * ParcelCreator rebuilds the object by reading that single string back. Both sides must keep the
 * same fields in the same order, or the token will be read wrongly.
 */
package bindings;

import android.os.Parcel;
import android.os.Parcelable;
import ii.l_2;

public final class ParcelableToken implements Parcelable {

    public static final Parcelable.Creator<ParcelableToken> CREATOR = new ParcelCreator();
    public final String token;

    public ParcelableToken(String token) {
        this.token = token;
    }

    @Override
    public final int describeContents() {
        // Contains no file descriptors, so no special content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        l_2.f("out", out);
        out.writeString(this.token);
    }

    public static final class ParcelCreator implements Parcelable.Creator<ParcelableToken> {
        @Override
        public final ParcelableToken createFromParcel(Parcel parcel) {
            l_2.f("parcel", parcel);
            ParcelableToken token = new ParcelableToken(parcel.readString());
            return token;
        }

        @Override
        public final ParcelableToken[] newArray(int size) {
            return new ParcelableToken[size];
        }
    }
}
