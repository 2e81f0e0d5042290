/*
 * Base of the wizard's tracks. It holds the login properties, the backend track id and the entered
 * login, password and phone as final fields, and leaves the environment, the auth-track view and
 * parcel writing to subclasses. The require... methods turn a missing value into an
 * IllegalStateException for steps that cannot go on without it. toBundle wraps the track under
 * KEY_TRACK for fragment arguments.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Bundle;
import android.os.Parcelable;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.properties.LoginProperties;

/**
 * State carried from one step of the wizard to the next: the login properties it was started with,
 * the backend track id and what the user has entered so far. Tracks never change; each step makes a
 * copy.
 */
public abstract class BaseTrack implements Parcelable {
    /**
     * The key under which toBundle stores the track; readers must use the same key.
     */
    public static final String KEY_TRACK = "track";
    public final LoginProperties properties;
    public final String trackId;
    public final String login;
    public final String password;
    public final String phoneNumber;

    public BaseTrack(LoginProperties properties, String trackId, String login, String password, String phoneNumber) {
        this.properties = properties;
        this.trackId = trackId;
        this.login = login;
        this.password = password;
        this.phoneNumber = phoneNumber;
    }

    public abstract Environment getEnvironment();

    /**
     * The auth track that a step which only knows this track starts from.
     */
    public abstract AuthTrack toZentavioTrack();

    public LoginProperties getProperties() {
        return properties;
    }

    public LoginProperties getLoginProperties() {
        return getProperties();
    }

    public String getTrackId() {
        return trackId;
    }

    /**
     * Returns the track id; there is no separate session field.
     */
    public String getSessionId() {
        return trackId;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Null here; AuthTrack overrides it to return its code.
     */
    public String getCode() {
        return null;
    }

    /**
     * Reads through the getter, so a subclass override of getTrackId decides the result.
     */
    public final String requireTrackId() {
        if (getTrackId() == null) {
            throw new IllegalStateException("trackId is null");
        }
        return getTrackId();
    }

    /**
     * A null phone throws IllegalStateException instead of being returned.
     */
    public final String requirePhoneNumber() {
        if (getPhoneNumber() == null) {
            throw new IllegalStateException("phoneNumber is null");
        }
        return getPhoneNumber();
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Stores the track itself as a Parcelable, so the subclass's writeToParcel and CREATOR
        // decide how it is written and read back.
        bundle.putParcelable(KEY_TRACK, this);
        return bundle;
    }
}
