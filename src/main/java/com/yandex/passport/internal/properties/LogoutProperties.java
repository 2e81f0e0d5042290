/*
 * Carries the logout screen's options across a parcel: the account, theme, source and two flags.
 * CREATOR reads the fields in the order writeToParcel writes them, with the theme as its enum
 * name. equals, hashCode and toString all cover the same five fields.
 */
package com.yandex.passport.internal.properties;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.internal.entities.Uid;

import java.util.Objects;

/**
 * What the logout screen is started with: the account, the theme, where the request came from and
 * the two logout options of the caller.
 */
public final class LogoutProperties implements Parcelable {
    public static final Parcelable.Creator<LogoutProperties> CREATOR = new Parcelable.Creator<LogoutProperties>() {
        @Override
        public LogoutProperties createFromParcel(Parcel in) {
            Uid uid = Uid.CREATOR.createFromParcel(in);
            // The theme is read by name with valueOf, so reordering the ThemeMode constants does
            // not affect it, but an unknown name throws IllegalArgumentException. The remaining
            // arguments are read left to right, in constructor order.
            return new LogoutProperties(uid, ThemeMode.valueOf(in.readString()), in.readString(), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public LogoutProperties[] newArray(int size) {
            return new LogoutProperties[size];
        }
    };

    public final Uid uid;
    public final ThemeMode theme;
    public final String source;
    public final boolean webAmMode;
    public final boolean logoutMode;

    public LogoutProperties(Uid uid, ThemeMode theme, String source, boolean webAmMode, boolean logoutMode) {
        this.uid = uid;
        this.theme = theme;
        this.source = source;
        this.webAmMode = webAmMode;
        this.logoutMode = logoutMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogoutProperties)) {
            return false;
        }
        LogoutProperties that = (LogoutProperties) other;
        // uid is compared with equals directly, so it must be non-null; source may be null and
        // goes through Objects.equals.
        return this.uid.equals(that.uid) && this.theme == that.theme && Objects.equals(this.source, that.source)
                && this.webAmMode == that.webAmMode && this.logoutMode == that.logoutMode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.uid, this.theme, this.source, this.webAmMode, this.logoutMode);
    }

    @Override
    public String toString() {
        return "LogoutProperties(uid=" + this.uid + ", theme=" + this.theme + ", source=" + this.source
                + ", webAmMode=" + this.webAmMode + ", logoutMode=" + this.logoutMode + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // uid is written without a presence flag, and CREATOR relies on that; a null uid throws
        // here.
        this.uid.writeToParcel(out, flags);
        out.writeString(this.theme.name());
        out.writeString(this.source);
        out.writeInt(this.webAmMode ? 1 : 0);
        out.writeInt(this.logoutMode ? 1 : 0);
    }

    /** The host's builder: a the account (required), b the theme, c web-am mode, d logout mode. */
    public static final class Builder {
        /**
         * a starts null and b starts at FOLLOW_SYSTEM; c and d start false.
         */
        public Uid a;
        public ThemeMode b = ThemeMode.FOLLOW_SYSTEM;
        public boolean c;
        public boolean d;

        /**
         * Returns a, throwing IllegalStateException while it is unset; no LogoutProperties is
         * built here.
         */
        public Uid a() {
            if (this.a == null) {
                throw new IllegalStateException("You must set uid");
            }
            return this.a;
        }
    }
}
