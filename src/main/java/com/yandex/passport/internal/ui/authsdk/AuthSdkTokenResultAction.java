/*
 * Final step of the auth SDK state chain. It checks that the result's uid still matches a stored
 * master account, records the token receipt for analytics and publishes the result through the
 * presenter's resultData. process returns null, so no further state follows. The parcel form is
 * exactly that of the wrapped AuthSdkResult: the result writes it and AuthSdkResult.CREATOR reads
 * it back.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.MasterAccounts;
import com.yandex.passport.internal.account.PassportAccount;

public final class AuthSdkTokenResultAction
extends AuthSdkState {
    public static final Parcelable.Creator<AuthSdkTokenResultAction> CREATOR = new TokenResultCreator();
    public final AuthSdkResult result;

    public AuthSdkTokenResultAction(AuthSdkResult authSdkResult) {
        super();
        this.result = authSdkResult;
    }

    @Override
    public final AuthSdkState process(AuthSdkPresenter authSdkPresenter) {
        // Accounts are retrieved afresh at this point rather than carried over from earlier
        // states, so an account that is gone by now leads to the exception below.
        MasterAccounts masterAccounts = authSdkPresenter.accountsRetriever.retrieve();
        AuthSdkResult result = this.result;
        PassportAccount passportAccount = masterAccounts.findByUid(result.uid);
        if (passportAccount == null) {
            throw new IllegalStateException("Token result received, but no account for given uid!");
        }
        authSdkPresenter.analyticsHelper.onTokenReceived(passportAccount, true);
        AuthSdkPresenter.TokenResult tokenResult = new AuthSdkPresenter.TokenResult(result);
        authSdkPresenter.resultData.l(tokenResult);
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        this.result.writeToParcel(parcel, n);
    }

    public static final class TokenResultCreator
    implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new AuthSdkTokenResultAction(AuthSdkResult.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int n) {
            return new AuthSdkTokenResultAction[n];
        }
    }

}
