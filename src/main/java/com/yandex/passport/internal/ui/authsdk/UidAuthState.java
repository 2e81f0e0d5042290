/*
 * Chooses the account for the auth SDK flow from an optional uid. Without a uid, it keeps the
 * master accounts that the login properties' filter accepts and goes on to MasterAccountState only
 * when exactly one remains. With a uid, it first posts a ResetEvent and then looks that account
 * up. In every other case it asks the presenter to open account selection and returns an
 * AuthSdkUidState with a null uid and false. Only the uid, which may be null, is parceled.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.entities.Uid;

import java.util.ArrayList;

public final class UidAuthState extends AuthSdkState {

    /**
     * Restores through the Parcel constructor, which reads the uid back.
     */
    public static final Parcelable.Creator<UidAuthState> CREATOR =
            new Parcelable.Creator<UidAuthState>() {
                @Override
                public UidAuthState createFromParcel(Parcel source) {
                    return new UidAuthState(source);
                }

                @Override
                public UidAuthState[] newArray(int size) {
                    return new UidAuthState[size];
                }
            };

    public final Uid uid;

    public UidAuthState(Uid uid) {
        this.uid = uid;
    }

    public UidAuthState(Parcel source) {
        super(source);
        // Uses Uid's class loader so that the Uid class can be found while unmarshalling.
        uid = source.readParcelable(Uid.class.getClassLoader());
    }

    @Override
    public AuthSdkState process(AuthSdkPresenter presenter) {
        AccountsRetriever accountsRetriever = presenter.accountsRetriever;
        if (uid == null) {
            AuthSdkState masterAccount;
            ArrayList<? extends PassportAccount> list = presenter.properties.loginProperties.filter
                    .filter(accountsRetriever.retrieve().getMasterAccounts());
            // With zero or with two or more matching accounts there is no single choice, so the
            // user has to pick one.
            if (list.size() == 1) {
                masterAccount = new MasterAccountState(list.get(0));
            } else {
                presenter.selectAccount(false);
                masterAccount = new AuthSdkUidState(uid, false);
            }
            return masterAccount;
        }
        // The reset is posted only on the uid path, before the lookup.
        presenter.eventData.l(new AuthSdkPresenter.ResetEvent(null));
        AuthSdkState masterAccountState;
        // A uid with no stored master account falls back to selection below, just like the
        // ambiguous case.
        PassportAccount account = accountsRetriever.retrieve().findMasterAccount(uid);
        if (account != null) {
            masterAccountState = new MasterAccountState(account);
        } else {
            presenter.selectAccount(false);
            masterAccountState = new AuthSdkUidState(null, false);
        }
        return masterAccountState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uid, flags);
    }
}
