package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.account.PassportAccount;

/**
 * Represents a state of the auth SDK flow. Processing a state returns the next state, if any.
 */
public abstract class AuthSdkState implements Parcelable {

    /**
     * Runs this step against the presenter and returns the next state. A null result means no next
     * state.
     */
    public abstract AuthSdkState process(AuthSdkPresenter presenter);

    /**
     * Only states that are bound to an account override this method.
     */
    public PassportAccount getMasterAccount() {
        return null;
    }

    public AuthSdkState() {
    }

    /**
     * The base class writes nothing, so subclasses read all of their own fields from the parcel.
     */
    public AuthSdkState(Parcel unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
