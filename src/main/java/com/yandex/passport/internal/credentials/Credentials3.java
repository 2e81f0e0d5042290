/*
 * Parcelable pair of client id and secret strings behind the ClientCredentials interface. Every
 * accessor returns one of the two stored strings, and equals and hashCode cover both.
 */
package com.yandex.passport.internal.credentials;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Client id and secret as the app configures them (in their encoded form); handed to the backend
 * unchanged.
 */
public final class Credentials3 implements ClientCredentials {
    public static final Parcelable.Creator<Credentials3> CREATOR = new Parcelable.Creator<Credentials3>() {
        @Override
        public Credentials3 createFromParcel(Parcel parcel) {
            // Reads the id first and then the secret, the order in which writeToParcel writes
            // them; changing the order on either side alone would swap the two values.
            return new Credentials3(parcel.readString(), parcel.readString());
        }

        @Override
        public Credentials3[] newArray(int size) {
            return new Credentials3[size];
        }
    };

    public final String encryptedId;
    public final String encryptedSecret;

    public Credentials3(String encryptedId, String encryptedSecret) {
        this.encryptedId = encryptedId;
        this.encryptedSecret = encryptedSecret;
    }

    @Override
    public String getClientId() {
        return this.encryptedId;
    }

    @Override
    public String getClientSecret() {
        return this.encryptedSecret;
    }

    /** The id as the app configured it; its hidden form is kept, not decoded. */
    @Override
    public String getDecryptedClientId() {
        return this.encryptedId;
    }

    @Override
    public String getClientKey() {
        // The key accessors reuse the same two strings: the key is the id and the value is the
        // secret.
        return this.encryptedId;
    }

    @Override
    public String getClientValue() {
        return this.encryptedSecret;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.encryptedId);
        parcel.writeString(this.encryptedSecret);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Credentials3)) {
            return false;
        }
        Credentials3 credentials = (Credentials3) other;
        return this.encryptedId.equals(credentials.encryptedId) && this.encryptedSecret.equals(credentials.encryptedSecret);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike. For example, field hashes
        // h1 and h2 give h1 * 31 + h2, wrapping on int overflow.
        return this.encryptedId.hashCode() * 31 + this.encryptedSecret.hashCode();
    }
}
