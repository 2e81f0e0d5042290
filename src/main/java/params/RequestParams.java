/*
 * Parcelable pair of nullable strings. writeToParcel writes first and then second, and CREATOR
 * reads them back in that same order, so the two must stay in step. Nulls come through intact
 * because Parcel.writeString and readString accept null.
 */
package params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two optional strings sent with a remote request.
 */
public final class RequestParams implements Parcelable {
    public static final Parcelable.Creator<RequestParams> CREATOR = new Parcelable.Creator<RequestParams>() {
        @Override
        public RequestParams createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readString fills first and the
            // second fills second.
            return new RequestParams(parcel.readString(), parcel.readString());
        }

        @Override
        public RequestParams[] newArray(int size) {
            return new RequestParams[size];
        }
    };

    public final String first;
    public final String second;

    public RequestParams(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        // Returning 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.first);
        parcel.writeString(this.second);
    }
}
