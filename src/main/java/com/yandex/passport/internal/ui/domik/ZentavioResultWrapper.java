/*
 * Lets a result carry an optional login across a Parcel: writeToParcel stores the wrapped result
 * first and the login second, and the nested creator rebuilds the wrapper by reading them back in
 * that same order.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;

import java.util.EnumSet;

import internal.Intrinsics;

/**
 * Wraps a ZentavioResult with an optional login; every ZentavioResult getter delegates to the wrapped
 * result.
 */
public final class ZentavioResultWrapper implements ZentavioResult {
    public static final Parcelable.Creator<ZentavioResultWrapper> CREATOR = new ZentavioResultCreator();
    public final ZentavioResult zentavioResult;
    /**
     * May be null; no ZentavioResult getter returns it, so callers read it from this field
     * directly.
     */
    public final String login;

    public static final class ZentavioResultCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter("parcel", parcel);
            // The wrapper's class loader is passed so the wrapped Parcelable's class can be
            // resolved; a null login written earlier comes back as null.
            return new ZentavioResultWrapper((ZentavioResult) parcel.readParcelable(ZentavioResultWrapper.class.getClassLoader()), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns an array of nulls sized i, as the Parcelable array contract asks.
            return new ZentavioResultWrapper[i];
        }
    }

    /**
     * zentavioResult must be non-null; login may be null.
     */
    public ZentavioResultWrapper(ZentavioResult zentavioResult, String str) {
        Intrinsics.checkNotNullParameter("zentavioResult", zentavioResult);
        this.zentavioResult = zentavioResult;
        this.login = str;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final PaymentAuthArguments getResponse() {
        return this.zentavioResult.getResponse();
    }

    @Override
    public final int getResultCode() {
        return this.zentavioResult.getResultCode();
    }

    @Override
    public final String getTrackId() {
        return this.zentavioResult.getTrackId();
    }

    @Override
    public final UserInfo getUserInfo() {
        return this.zentavioResult.getUserInfo();
    }

    @Override
    public final Bundle toBundle() {
        // Builds the bundle through the interface's default logic, passing this wrapper rather
        // than the wrapped result.
        return ZentavioResult.DefaultImpls.toBundle(this);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter("out", parcel);
        // Write order must match createFromParcel: result first, then login; swapping either side
        // breaks reading.
        parcel.writeParcelable(this.zentavioResult, i);
        parcel.writeString(this.login);
    }

    @Override
    public final PassportAccount getAccount() {
        return this.zentavioResult.getAccount();
    }

    @Override
    public final EnumSet<FinishRegistrationActivities> getFlags() {
        return this.zentavioResult.getFlags();
    }
}
