/*
 * Defines the five backend environments as shared instances keyed by id. It converts between ids,
 * the common Environment enum and parcels. Every conversion ends in from(int), so code can compare
 * environments with ==, as isInternal does. An unknown id throws IllegalArgumentException, and a
 * parcel carries only the id.
 */
package com.yandex.passport.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.api.IntValueHolder;

/**
 * The backend environment an account lives in. The ids match the values of
 * {@link com.yandex.passport.common.account.Environment}.
 */
public final class Environment implements Parcelable, IntValueHolder {
    /**
     * Ids run from 1 to 5 with no gaps; from(int) and toEnvironment both depend on that numbering.
     */
    public static final Environment PRODUCTION = new Environment(1, "PRODUCTION");
    public static final Environment TEAM_PRODUCTION = new Environment(2, "TEAM_PRODUCTION");
    public static final Environment TESTING = new Environment(3, "TESTING");
    public static final Environment TEAM_TESTING = new Environment(4, "TEAM_TESTING");
    public static final Environment RC = new Environment(5, "RC");
    /** The environment a link or screen falls back to when no account names one. */
    public static final Environment DEFAULT = PRODUCTION;

    public static final Parcelable.Creator<Environment> CREATOR = new Parcelable.Creator<Environment>() {
        @Override
        public Environment createFromParcel(Parcel parcel) {
            // Maps the id back to the shared constant instead of building a new instance, so
            // identity checks still hold after a parcel round trip.
            return from(parcel.readInt());
        }

        @Override
        public Environment[] newArray(int size) {
            return new Environment[size];
        }
    };

    public final int id;
    public final int value;
    public final String name;

    private Environment(int id, String name) {
        this.id = id;
        this.value = id;
        this.name = name;
    }

    /**
     * For example, from(3) gives TESTING, while from(0) or from(6) throws.
     */
    public static Environment from(int id) {
        switch (id) {
            case 1:
                return PRODUCTION;
            case 2:
                return TEAM_PRODUCTION;
            case 3:
                return TESTING;
            case 4:
                return TEAM_TESTING;
            case 5:
                return RC;
            default:
                throw new IllegalArgumentException("Unknown environment id " + id);
        }
    }

    public static Environment fromInteger(int id) {
        return from(id);
    }

    public static Environment from(Environment environment) {
        return from(environment.id);
    }

    public static Environment from(com.yandex.passport.common.account.Environment environment) {
        return from(environment.value);
    }

    /** A team login ends with the team domain; everything else is production. */
    public static Environment from(Environment given, Object legacyAccountType, String login) {
        if (given != null) {
            return given;
        }
        // A non-null given environment always wins. Otherwise, a null login, or one without the
        // team suffix, gives PRODUCTION.
        return login != null && login.endsWith("@yandex-team.ru") ? TEAM_PRODUCTION : PRODUCTION;
    }

    public com.yandex.passport.common.account.Environment toEnvironment() {
        // Indexes the common enum by id minus one, so TESTING, with id 3, maps to the constant at
        // index 2.
        return com.yandex.passport.common.account.Environment.values()[this.id - 1];
    }

    public boolean isInternal() {
        // Identity comparison is enough because every Environment is one of the five constants.
        return this == TEAM_PRODUCTION || this == TEAM_TESTING;
    }

    public boolean isRestricted() {
        return isInternal();
    }

    public int getId() {
        return this.id;
    }

    @Override
    public int getIntValue() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
