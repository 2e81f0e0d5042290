/*
 * Carries the card form's four contact fields through an Android Parcel, so they can travel inside
 * a Bundle, for example as the arguments of a card form shown again for a retry.
 */
package paymentkit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The payer's contact details from the card form; any of them may be missing.
 */
public final class PersonalInfo implements Parcelable {
    public static final Parcelable.Creator<PersonalInfo> CREATOR = new Parcelable.Creator<PersonalInfo>() {
        @Override
        public PersonalInfo createFromParcel(Parcel in) {
            // Reads the fields in the order writeToParcel writes them: first name, last name,
            // e-mail, phone. If either side is reordered, the fields are silently swapped.
            return new PersonalInfo(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public PersonalInfo[] newArray(int size) {
            return new PersonalInfo[size];
        }
    };

    public final String firstName;
    public final String lastName;
    public final String email;
    public final String phone;

    public PersonalInfo(String firstName, String lastName, String email, String phone) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null field survives the round trip, since writeString and readString both keep null.
        out.writeString(this.firstName);
        out.writeString(this.lastName);
        out.writeString(this.email);
        out.writeString(this.phone);
    }
}
