/*
 * Only the code and the throwable are parceled, and the creator rebuilds the error through the
 * two-argument constructor, so code, cause and data come back equal to errorCode and exception.
 * The throwable goes through writeSerializable, so it and everything it holds must be serializable
 * for parceling to succeed.
 */
package com.yandex.passport.internal.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An error a screen shows: the backend's or a local error code, with the throwable behind it.
 */
public final class AuthError implements Parcelable {
    public static final Parcelable.Creator<AuthError> CREATOR = new Parcelable.Creator<AuthError>() {
        @Override
        public AuthError createFromParcel(Parcel parcel) {
            return new AuthError(parcel.readString(), (Throwable) parcel.readSerializable());
        }

        @Override
        public AuthError[] newArray(int size) {
            return new AuthError[size];
        }
    };

    public final String errorCode;
    public final String code;
    public final Throwable exception;
    public final Throwable cause;
    public final Throwable data;

    public AuthError(String errorCode, Throwable exception) {
        this.errorCode = errorCode;
        // Every constructor ends here, so code, cause and data always hold the same values as
        // errorCode and exception.
        this.code = errorCode;
        this.exception = exception;
        this.cause = exception;
        this.data = exception;
    }

    /**
     * An error with no throwable of its own: the code is kept in an exception for the reports.
     */
    public AuthError(String errorCode, int flags) {
        // The exception's message is the code itself: a code of "network error" gives new
        // Exception("network error").
        this(errorCode, new Exception(errorCode));
    }

    public AuthError(String errorCode) {
        this(errorCode, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(errorCode);
        parcel.writeSerializable(exception);
    }
}
