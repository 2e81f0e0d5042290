/*
 * Carries three facts about a payment method through a Parcel, with enabled as a Boolean that may
 * be null, so it is written as an int that has three values.
 */
package bindings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether a payment method is a bound plus card, whether it may be used, and its plus kind
 * (an ordinal starting at 1, 0 for none).
 */
public final class ExtraInfo implements Parcelable {
    public static final Parcelable.Creator<ExtraInfo> CREATOR = new Parcelable.Creator<ExtraInfo>() {
        @Override
        public ExtraInfo createFromParcel(Parcel parcel) {
            boolean isBound = parcel.readInt() != 0;
            int enabled = parcel.readInt();
            // Any negative int reads back as null, so the -1 written for a null enabled
            // round-trips; 0 reads as false and any other value as true.
            return new ExtraInfo(isBound, enabled < 0 ? null : Boolean.valueOf(enabled != 0), parcel.readInt());
        }

        @Override
        public ExtraInfo[] newArray(int size) {
            return new ExtraInfo[size];
        }
    };

    public final boolean isBound;
    public final Boolean enabled;
    public final int plusKind;

    public ExtraInfo(boolean isBound, Boolean enabled, int plusKind) {
        this.isBound = isBound;
        this.enabled = enabled;
        this.plusKind = plusKind;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.isBound ? 1 : 0);
        // Example: null writes -1, TRUE writes 1 and FALSE writes 0. The order isBound, enabled,
        // plusKind must match the reads in CREATOR.
        parcel.writeInt(this.enabled == null ? -1 : (this.enabled ? 1 : 0));
        parcel.writeInt(this.plusKind);
    }
}
