/*
 * Holds a permissions response and the account it was fetched for, as one parcelable step of the
 * auth SDK state flow. If neither the server response nor forceConfirm asks for confirmation,
 * process moves straight to an AuthSdkFetchTokenAction. Otherwise it posts a permissions request
 * for the UI, reports a SHOW_SCOPES analytics event and returns null. Parceling writes the
 * response and then the account.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.network.response.PermissionsResult;

import java.util.Objects;

public final class AuthSdkAccountResult extends AuthSdkState {
    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<AuthSdkAccountResult> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new AuthSdkAccountResult(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AuthSdkAccountResult[size];
        }
    };
    public final PermissionsResult response;
    public final PassportAccount account;

    public AuthSdkAccountResult(PermissionsResult permissionsResult, PassportAccount passportAccount) {
        this.response = permissionsResult;
        this.account = passportAccount;
    }

    public AuthSdkAccountResult(Parcel parcel) {
        super(parcel);
        this.response = (PermissionsResult) parcel.readParcelable(PermissionsResult.class.getClassLoader());
        // The account is read with a different class loader than the response. A null account
        // throws NullPointerException, so no state is built without an account.
        PassportAccount passportAccount = (PassportAccount) parcel.readParcelable(AnalyticsHelper.class.getClassLoader());
        Objects.requireNonNull(passportAccount);
        this.account = passportAccount;
    }

    @Override
    public final PassportAccount getMasterAccount() {
        return this.account;
    }

    @Override
    public final AuthSdkState process(AuthSdkPresenter authSdkPresenter) {
        AuthSdkProperties properties = authSdkPresenter.properties;
        // For example, requireUserConfirm false and forceConfirm false skip the scopes screen,
        // while either one true shows it.
        if (!this.response.requireUserConfirm && !properties.forceConfirm) {
            return new AuthSdkFetchTokenAction(this.response, this.account);
        }
        authSdkPresenter.showPermissionsEvent.postValue(new AuthSdkPresenter.PermissionsRequest(this.response, this.account));
        String clientId = properties.clientId;
        EventReporter2 eventReporter = authSdkPresenter.eventReporter;
        androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
        // The caller's client id is sent as the reporter parameter of the analytics event.
        params.put("reporter", clientId);
        eventReporter.analyticsTracker.reportEvent(AnalyticsEvent.LoginSdkEvent.SHOW_SCOPES, params);
        // Returns no next state, unlike the branch that skips confirmation.
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order must match the Parcel constructor: response first, then account.
        parcel.writeParcelable(this.response, flags);
        parcel.writeParcelable(this.account, flags);
    }
}
