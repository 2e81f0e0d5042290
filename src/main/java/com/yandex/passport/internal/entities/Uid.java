/*
 * Identifies an account by its environment and numeric value, and converts it to and from strings,
 * Bundles and Parcels. Factory holds the static builders, and Companion and UidCompanion both
 * point at one Companion instance, so callers can reach the builders either way. serialize, with
 * asString as an alias, and Factory.deserialize are inverses for the "environmentId:value" form.
 * Two Uids are equal only when they have the same value and the same Environment instance.
 */
package com.yandex.passport.internal.entities;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.Environment;

/**
 * An account id: its environment and its number. Stored as "environmentId:value" and sent in
 * Bundles under "passport-uid-environment" and "passport-uid-value".
 */
public final class Uid implements com.yandex.passport.api.Uid, Parcelable {
    /**
     * When only the number is known, values at or above this bound are taken as team accounts; see
     * Factory.from(long).
     */
    public static final long TEAM_UID_START = 1120000000000000L;
    public static final Companion Companion = new Companion();
    public static final Factory UidCompanion = Companion;
    public static final Parcelable.Creator<Uid> CREATOR = new Parcelable.Creator<Uid>() {
        @Override
        public Uid createFromParcel(Parcel parcel) {
            // Reads the int environment id and then the long value, the order writeToParcel writes
            // them.
            return new Uid(Environment.from(parcel.readInt()), parcel.readLong());
        }

        @Override
        public Uid[] newArray(int size) {
            return new Uid[size];
        }
    };

    public final Environment environment;
    public final long value;

    public static class Factory {
        public static Uid from(Environment environment, long value) {
            return new Uid(environment, value);
        }

        public static Uid from(long value) {
            // Picks the environment from the value alone: 1120000000000000 or more gives
            // TEAM_PRODUCTION, and 1119999999999999 gives PRODUCTION.
            return new Uid(value >= TEAM_UID_START ? Environment.TEAM_PRODUCTION : Environment.PRODUCTION, value);
        }

        public static Uid fromValue(long value) {
            return from(value);
        }

        public static Uid from(com.yandex.passport.api.Uid passportUid) {
            if (passportUid instanceof Uid) {
                // An internal Uid is returned as is; any other implementation is copied into a new
                // Uid built from its environment and value.
                return (Uid) passportUid;
            }
            return new Uid(passportUid.getEnvironment(), passportUid.getValue());
        }

        public static Uid fromBundle(Bundle bundle) {
            Uid uid = fromBundleOrNull(bundle);
            if (uid == null) {
                throw new IllegalStateException("no uid in bundle");
            }
            return uid;
        }

        public static Uid fromBundleOrNull(Bundle bundle) {
            // Only the value key is checked; if the environment key is missing, getInt yields 0
            // and that id is passed to Environment.from.
            if (bundle == null || !bundle.containsKey("passport-uid-value")) {
                return null;
            }
            return new Uid(Environment.from(bundle.getInt("passport-uid-environment")), bundle.getLong("passport-uid-value"));
        }

        /** Reads "environmentId:value", or a plain value; null when the text is neither. */
        public static Uid deserialize(String text) {
            if (text == null) {
                return null;
            }
            try {
                int colon = text.indexOf(':');
                if (colon < 0) {
                    // Text without a colon is a bare number, so "123" becomes a PRODUCTION Uid
                    // through from(long).
                    return from(Long.parseLong(text));
                }
                return new Uid(Environment.from(Integer.parseInt(text.substring(0, colon))), Long.parseLong(text.substring(colon + 1)));
            } catch (IllegalArgumentException e) {
                // NumberFormatException is an IllegalArgumentException, so "abc", "1:" and "1:x"
                // all end here and return null instead of throwing.
                return null;
            }
        }
    }

    public static final class Companion extends Factory {
    }

    public Uid(Environment environment, long value) {
        this.environment = environment;
        this.value = value;
    }

    @Override
    public Environment getEnvironment() {
        return this.environment;
    }

    @Override
    public long getValue() {
        return this.value;
    }

    public String serialize() {
        // Writes the int id, a colon and the value: id 1 and value 42 give "1:42", which
        // deserialize reads back.
        return this.environment.id + ":" + this.value;
    }

    public String asString() {
        return serialize();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("passport-uid-environment", this.environment.id);
        bundle.putLong("passport-uid-value", this.value);
        return bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.environment.id);
        parcel.writeLong(this.value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Uid)) {
            return false;
        }
        Uid uid = (Uid) other;
        // Environments are compared with ==, that is, by reference.
        return this.value == uid.value && this.environment == uid.environment;
    }

    @Override
    public int hashCode() {
        // Environment id times 31 plus the value's hash: id 1 and value 5 give 36.
        return this.environment.id * 31 + Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Uid(environment=" + this.environment + ", value=" + this.value + ")";
    }
}
