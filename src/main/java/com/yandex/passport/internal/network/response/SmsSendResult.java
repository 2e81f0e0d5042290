/*
 * Parcelable results of a code send request. CodeSent holds the code length and resend deadline,
 * its subclasses Success and BindPhoneConfirmationResult add strings, and AlreadyConfirmed holds
 * nothing. Subclasses write the CodeSent fields first through super.writeToParcel and then append
 * their own, so each CREATOR reads the int, then the long, then any strings. Each concrete class
 * declares its own CREATOR because Android looks up the static CREATOR on the class named in the
 * parcel, and an inherited one would rebuild only the base fields.
 */
package com.yandex.passport.internal.network.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What came back from asking the backend to send a confirmation code: the code went out (with its
 * length and when a resend is allowed), or the number was confirmed already.
 */
public abstract class SmsSendResult implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A code was sent. resendDeadline is the time in milliseconds before which no new code can be
     * asked for.
     */
    public static class CodeSent extends SmsSendResult {
        public static final Parcelable.Creator<CodeSent> CREATOR = new Parcelable.Creator<CodeSent>() {
            @Override
            public CodeSent createFromParcel(Parcel parcel) {
                // Reads the length as an int and then the deadline as a long, the order
                // writeToParcel uses.
                return new CodeSent(parcel.readInt(), parcel.readLong());
            }

            @Override
            public CodeSent[] newArray(int size) {
                return new CodeSent[size];
            }
        };

        public final int codeLength;
        public final long resendDeadline;

        public CodeSent(int codeLength, long resendDeadline) {
            this.codeLength = codeLength;
            this.resendDeadline = resendDeadline;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.codeLength);
            parcel.writeLong(this.resendDeadline);
        }
    }

    /**
     * The SMS or call code request of a tracked number went through; a call carries the template of
     * the calling number.
     */
    public static final class Success extends CodeSent {
        public static final Parcelable.Creator<Success> CREATOR = new Parcelable.Creator<Success>() {
            @Override
            public Success createFromParcel(Parcel parcel) {
                // Reads the two CodeSent fields first, because writeToParcel below writes them
                // through super before the template.
                return new Success(parcel.readInt(), parcel.readLong(), parcel.readString());
            }

            @Override
            public Success[] newArray(int size) {
                return new Success[size];
            }
        };

        public final String callingNumberTemplate;

        /**
         * denyResendUntil is passed on as the CodeSent resendDeadline.
         */
        public Success(int codeLength, long denyResendUntil, String callingNumberTemplate) {
            super(codeLength, denyResendUntil);
            this.callingNumberTemplate = callingNumberTemplate;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeString(this.callingNumberTemplate);
        }
    }

    /**
     * The code for binding a phone went out; the backend also hands back the track and the number
     * in international form.
     */
    public static final class BindPhoneConfirmationResult extends CodeSent {
        public static final Parcelable.Creator<BindPhoneConfirmationResult> CREATOR = new Parcelable.Creator<BindPhoneConfirmationResult>() {
            @Override
            public BindPhoneConfirmationResult createFromParcel(Parcel parcel) {
                // Reads code length, deadline, track id and then phone number, matching
                // writeToParcel.
                return new BindPhoneConfirmationResult(parcel.readInt(), parcel.readLong(), parcel.readString(), parcel.readString());
            }

            @Override
            public BindPhoneConfirmationResult[] newArray(int size) {
                return new BindPhoneConfirmationResult[size];
            }
        };

        public final String trackId;
        public final String phoneNumber;

        public BindPhoneConfirmationResult(int codeLength, long resendDeadline, String trackId, String phoneNumber) {
            super(codeLength, resendDeadline);
            this.trackId = trackId;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeString(this.trackId);
            parcel.writeString(this.phoneNumber);
        }
    }

    /**
     * The number was confirmed already on this track, so no code was sent.
     */
    public static final class AlreadyConfirmed extends SmsSendResult {
        public static final Parcelable.Creator<AlreadyConfirmed> CREATOR = new Parcelable.Creator<AlreadyConfirmed>() {
            @Override
            public AlreadyConfirmed createFromParcel(Parcel parcel) {
                return new AlreadyConfirmed();
            }

            @Override
            public AlreadyConfirmed[] newArray(int size) {
                return new AlreadyConfirmed[size];
            }
        };

        /**
         * Writes no fields, so its CREATOR reads none; the class alone tells the reader that the
         * number was confirmed already.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
        }
    }
}
