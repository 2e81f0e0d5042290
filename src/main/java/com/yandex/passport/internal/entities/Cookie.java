/*
 * Holds the cookies, session id and return URL of a web sign-in and carries them between
 * components as a Parcelable. sessionIdOrNull extracts the Session_id value from the raw cookie
 * string, and host derives the host from returnUrl. getClientHost, cookieHeader and the getters
 * return those results or fields unchanged.
 */
package com.yandex.passport.internal.entities;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.Environment;

import java.util.Objects;

/**
 * The web session cookies of a page that signed in, with the page's URL and environment; they are
 * exchanged for a master token or an authorization code.
 */
public final class Cookie implements Parcelable {
    public static final Parcelable.Creator<Cookie> CREATOR = new Parcelable.Creator<Cookie>() {
        @Override
        public Cookie createFromParcel(Parcel parcel) {
            // Fields come back in the order writeToParcel writes them: the environment as its int
            // id, then returnUrl, sessionId and cookies.
            return new Cookie(Environment.from(parcel.readInt()), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Cookie[] newArray(int size) {
            return new Cookie[size];
        }
    };

    public final Environment environment;
    public final String returnUrl;
    public final String sessionId;
    public final String cookies;

    public Cookie(Environment environment, String returnUrl, String sessionId, String cookies) {
        this.environment = environment;
        this.returnUrl = returnUrl;
        this.sessionId = sessionId;
        this.cookies = cookies;
    }

    public Environment getEnvironment() {
        return this.environment;
    }

    public String getReturnUrl() {
        return this.returnUrl;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getCookies() {
        return this.cookies;
    }

    /** The Session_id value among the cookies, or null. */
    public String sessionIdOrNull() {
        // Parses only the raw cookies string, not the sessionId field, so its result may differ
        // from sessionId.
        if (this.cookies == null) {
            return null;
        }
        // Splits on ";" and trims each piece, so "a=1; Session_id=abc; b=2" yields "abc"; only the
        // first matching piece counts.
        for (String part : this.cookies.split(";")) {
            String pair = part.trim();
            // The prefix includes "=", so a cookie named "Session_id2" does not match, and an
            // entry "Session_id=" with nothing after it gives "".
            if (pair.startsWith("Session_id=")) {
                return pair.substring("Session_id=".length());
            }
        }
        return null;
    }

    public String cookieHeader() {
        return this.cookies;
    }

    /**
     * Uri.parse does not validate, so a returnUrl without a host, such as "/path", gives a null
     * host.
     */
    public String host() {
        return Uri.parse(this.returnUrl).getHost();
    }

    public String getClientHost() {
        return host();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.environment.id);
        parcel.writeString(this.returnUrl);
        parcel.writeString(this.sessionId);
        parcel.writeString(this.cookies);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Cookie)) {
            return false;
        }
        Cookie cookie = (Cookie) other;
        // Objects.equals lets returnUrl, sessionId and cookies be null on either side, and two
        // nulls count as equal.
        return this.environment.equals(cookie.environment) && Objects.equals(this.returnUrl, cookie.returnUrl)
                && Objects.equals(this.sessionId, cookie.sessionId) && Objects.equals(this.cookies, cookie.cookies);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal cookies always give equal
        // hashes.
        return Objects.hash(this.environment, this.returnUrl, this.sessionId, this.cookies);
    }

    @Override
    public String toString() {
        // Leaves out sessionId and cookies, so printing a Cookie shows no session values.
        return "Cookie(environment=" + this.environment + ", returnUrl=" + this.returnUrl + ")";
    }
}
