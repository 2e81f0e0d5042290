/*
 * Holds a client token and the client id it belongs to, and moves them between components as a
 * Parcelable. writeToParcel and CREATOR must handle the fields in the same order. equals and
 * hashCode both use the two strings, so tokens can serve as map keys.
 */
package com.yandex.passport.internal.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An OAuth client token of an account and the client id it was issued for.
 */
public final class ClientToken implements Parcelable {
    public static final Parcelable.Creator<ClientToken> CREATOR = new Parcelable.Creator<ClientToken>() {
        @Override
        public ClientToken createFromParcel(Parcel parcel) {
            // Reads value first and then decryptedClientId, the order writeToParcel writes them;
            // swapping either side would mix the two fields up.
            return new ClientToken(parcel.readString(), parcel.readString());
        }

        @Override
        public ClientToken[] newArray(int size) {
            return new ClientToken[size];
        }
    };

    public final String value;
    public final String decryptedClientId;

    public ClientToken(String value, String decryptedClientId) {
        this.value = value;
        this.decryptedClientId = decryptedClientId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.value);
        parcel.writeString(this.decryptedClientId);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClientToken)) {
            return false;
        }
        ClientToken token = (ClientToken) other;
        return this.value.equals(token.value) && this.decryptedClientId.equals(token.decryptedClientId);
    }

    @Override
    public int hashCode() {
        // Combines the two string hashes as value times 31 plus decryptedClientId, matching
        // equals, which also compares both fields.
        return this.value.hashCode() * 31 + this.decryptedClientId.hashCode();
    }

    @Override
    public String toString() {
        // Shows only the length of value, so a token "abcdef" prints as "6 chars" and its text
        // never appears in the string.
        return "ClientToken(value=" + this.value.length() + " chars, decryptedClientId=" + this.decryptedClientId + ")";
    }
}
