/*
 * A track that each lite step passes on. Its fields are final, and every change goes through a
 * with-method that copies all fields into a new track, so earlier steps keep the values they saw.
 * The track is parceled field by field, and the reader takes the values in exactly the writer's
 * order, ending with the two ints. authResponse alone is left out and comes back as null.
 * getEnvironment and toZentavioTrack let code that knows only BaseTrack get the environment and a
 * plain auth track.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.response.AuthResponse;
import com.yandex.passport.internal.properties.LoginProperties;

/**
 * Track of the lite branch: login by a magic link sent by mail, and lite registration, which asks
 * only for the fields the backend's auth response requires (phone, name, password).
 */
public final class ZentavioTrack extends BaseTrack {
    public static final Parcelable.Creator<ZentavioTrack> CREATOR = new Parcelable.Creator<ZentavioTrack>() {
        @Override
        public ZentavioTrack createFromParcel(Parcel in) {
            // LoginProperties is written by its own writeToParcel, without a type header, so it is
            // read back directly through its CREATOR rather than through readParcelable.
            // isRegistration travels as an int, and any value other than 0 reads as true.
            return new ZentavioTrack(LoginProperties.CREATOR.createFromParcel(in), in.readString(), in.readString(), in.readString(),
                    in.readString(), (Uid) in.readParcelable(Uid.class.getClassLoader()), in.readString(), in.readInt() != 0,
                    in.readString(), in.readString(), in.readString(), in.readString(), null, in.readInt(), in.readInt());
        }

        @Override
        public ZentavioTrack[] newArray(int size) {
            return new ZentavioTrack[size];
        }
    };

    public final Uid uid;
    public final String origin;
    public final boolean isRegistration;
    public final String extra;
    public final String username;
    public final String firstName;
    public final String lastName;
    /**
     * The backend's answer that says which fields lite registration still needs; it is not kept
     * across a parcel.
     */
    public final AuthResponse authResponse;
    /** Seconds between magic-link status polls; 0 leaves the poller's own interval. */
    public final int pollInterval;
    /** Seconds the magic link stays valid; 0 means it doesn't expire. */
    public final int expiresIn;

    public ZentavioTrack(LoginProperties properties, String trackId, String login, String password, String phoneNumber, Uid uid,
                         String origin, boolean isRegistration, String extra, String username, String firstName, String lastName,
                         AuthResponse authResponse) {
        // Tracks made without the poll settings get 0 for both, so the poller keeps its own
        // interval and the link does not expire.
        this(properties, trackId, login, password, phoneNumber, uid, origin, isRegistration, extra, username, firstName, lastName,
                authResponse, 0, 0);
    }

    public ZentavioTrack(LoginProperties properties, String trackId, String login, String password, String phoneNumber, Uid uid,
                         String origin, boolean isRegistration, String extra, String username, String firstName, String lastName,
                         AuthResponse authResponse, int pollInterval, int expiresIn) {
        super(properties, trackId, login, password, phoneNumber);
        this.uid = uid;
        this.origin = origin;
        this.isRegistration = isRegistration;
        this.extra = extra;
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.authResponse = authResponse;
        this.pollInterval = pollInterval;
        this.expiresIn = expiresIn;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        properties.writeToParcel(out, flags);
        out.writeString(trackId);
        out.writeString(login);
        out.writeString(password);
        out.writeString(phoneNumber);
        // uid may be null; getEnvironment then falls back to the properties.
        out.writeParcelable(uid, flags);
        out.writeString(origin);
        out.writeInt(isRegistration ? 1 : 0);
        out.writeString(extra);
        out.writeString(username);
        out.writeString(firstName);
        out.writeString(lastName);
        // The two ints come after all the strings, matching the last two reads in CREATOR.
        out.writeInt(pollInterval);
        out.writeInt(expiresIn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Environment getEnvironment() {
        // Example: a track with a uid uses that uid's environment, while a lite login with no uid
        // yet uses the primary environment of the properties' account filter.
        return uid != null ? uid.environment : properties.filter.primaryEnvironment;
    }

    @Override
    public AuthTrack toZentavioTrack() {
        // Only the login, phone number and track id carry over; the password, names, uid and lite
        // fields do not reach the AuthTrack.
        return AuthTrack.Companion.create(properties, null).withLogin(login).withPhoneNumber(phoneNumber).withTrackId(trackId);
    }

    private ZentavioTrack copy(String trackId, String password, String phoneNumber, String extra, String username, String firstName,
                               String lastName, AuthResponse authResponse) {
        // properties, login, uid, origin, isRegistration, pollInterval and expiresIn always come
        // from this track; only the eight parameters can differ.
        return new ZentavioTrack(properties, trackId, login, password, phoneNumber, uid, origin, isRegistration, extra, username,
                firstName, lastName, authResponse, pollInterval, expiresIn);
    }

    public ZentavioTrack withTrackId(String trackId) {
        return copy(trackId, password, phoneNumber, extra, username, firstName, lastName, authResponse);
    }

    public ZentavioTrack withPassword(String password) {
        return copy(trackId, password, phoneNumber, extra, username, firstName, lastName, authResponse);
    }

    public ZentavioTrack withPhoneNumber(String phoneNumber) {
        return copy(trackId, password, phoneNumber, extra, username, firstName, lastName, authResponse);
    }

    public ZentavioTrack withExtra(String extra) {
        return copy(trackId, password, phoneNumber, extra, username, firstName, lastName, authResponse);
    }

    public ZentavioTrack withName(String firstName, String lastName) {
        // Example: withName("A", null) returns a track whose lastName is null rather than the old
        // last name, because both names are replaced together.
        return copy(trackId, password, phoneNumber, extra, username, firstName, lastName, authResponse);
    }

    public ZentavioTrack withAuthResponse(AuthResponse authResponse) {
        return copy(trackId, password, phoneNumber, extra, username, firstName, lastName, authResponse);
    }
}
