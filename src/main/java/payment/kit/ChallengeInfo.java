/*
 * Parcelable description of one challenge. It is written as the type's ordinal followed by five
 * strings and read back in the same order.
 */
package payment.kit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An SBP challenge to answer: an SMS code sent to maskedPhone or a random amount in codeFormat.
 */
public final class ChallengeInfo implements Parcelable {
    public static final Parcelable.Creator<ChallengeInfo> CREATOR = new Parcelable.Creator<ChallengeInfo>() {
        @Override
        public ChallengeInfo createFromParcel(Parcel in) {
            // Type.values()[ordinal] turns the written int back into the constant: 0 is
            // RandomAmount and 1 is SmsChallenge. Reordering Type changes what a written ordinal
            // means, and an out-of-range int throws ArrayIndexOutOfBoundsException.
            return new ChallengeInfo(Type.values()[in.readInt()], in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public ChallengeInfo[] newArray(int size) {
            return new ChallengeInfo[size];
        }
    };

    public final Type type;
    public final String challengeId;
    public final String maskedPhone;
    public final String codeFormat;
    public final String name;
    public final String url;

    public enum Type {
        RandomAmount,
        SmsChallenge
    }

    public enum Status {
        Correct,
        Incorrect
    }

    public ChallengeInfo(Type type, String challengeId, String maskedPhone, String codeFormat, String name, String url) {
        this.type = type;
        this.challengeId = challengeId;
        this.maskedPhone = maskedPhone;
        this.codeFormat = codeFormat;
        this.name = name;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null type throws NullPointerException here; the five strings may be null and come back
        // as null.
        out.writeInt(this.type.ordinal());
        out.writeString(this.challengeId);
        out.writeString(this.maskedPhone);
        out.writeString(this.codeFormat);
        out.writeString(this.name);
        out.writeString(this.url);
    }
}
