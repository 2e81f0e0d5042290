/*
 * An auth SDK state for waiting on payment authorization, holding the master account, the
 * permissions result and the payment arguments. It has value equality over these three fields, a
 * matching hash and a readable toString. writeToParcel and WaitingPaymentAuthStateCreator share
 * one field order (account, permissions, arguments), so a change to one must be mirrored in the
 * other. Its process step returns null.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;
import com.yandex.passport.internal.network.response.PermissionsResult;

public final class WaitingPaymentAuthState extends AuthSdkState {
    public static final Parcelable.Creator<WaitingPaymentAuthState> CREATOR = new WaitingPaymentAuthStateCreator();

    public final PaymentAuthArguments arguments;

    public final PassportAccount masterAccount;

    public final PermissionsResult permissionsResult;

    public WaitingPaymentAuthState(PassportAccount passportAccount, PermissionsResult permissionsResult, PaymentAuthArguments paymentAuthArguments) {
        ii.l_2.f("masterAccount", passportAccount);
        ii.l_2.f("permissionsResult", permissionsResult);
        ii.l_2.f("arguments", paymentAuthArguments);
        this.masterAccount = passportAccount;
        this.permissionsResult = permissionsResult;
        this.arguments = paymentAuthArguments;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaitingPaymentAuthState)) {
            return false;
        }
        WaitingPaymentAuthState waitingPaymentAuthState = (WaitingPaymentAuthState) obj;
        // Equal only when all three fields match pairwise; an object of any other type is never
        // equal.
        if (!ii.l_2.a(this.masterAccount, waitingPaymentAuthState.masterAccount) || !ii.l_2.a(this.permissionsResult, waitingPaymentAuthState.permissionsResult) || !ii.l_2.a(this.arguments, waitingPaymentAuthState.arguments)) {
            return false;
        }
        return true;
    }

    @Override // com.yandex.passport.internal.ui.authsdk.AuthSdkState
    public PassportAccount getMasterAccount() {
        return this.masterAccount;
    }

    public int hashCode() {
        // Combines the three hashes with a multiplier of 31. For example, account, permissions and
        // arguments hashing to 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026.
        return this.arguments.hashCode() + ((this.permissionsResult.hashCode() + (this.masterAccount.hashCode() * 31)) * 31);
    }

    @Override // com.yandex.passport.internal.ui.authsdk.AuthSdkState
    public AuthSdkState process(AuthSdkPresenter layoutInflaterAlt) {
        return null;
    }

    public String toString() {
        return "WaitingPaymentAuthState(masterAccount=" + this.masterAccount + ", permissionsResult=" + this.permissionsResult + ", arguments=" + this.arguments + ')';
    }

    @Override // com.yandex.passport.internal.ui.authsdk.AuthSdkState, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        ii.l_2.f("out", parcel);
        parcel.writeParcelable(this.masterAccount, flags);
        // Permissions and arguments are written inline with no type tag or null marker, so the
        // creator must read them through their own CREATORs in exactly this order.
        this.permissionsResult.writeToParcel(parcel, flags);
        this.arguments.writeToParcel(parcel, flags);
    }

    public static final class WaitingPaymentAuthStateCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            ii.l_2.f("parcel", parcel);
            // Reads the account with this class's loader, then reads the permissions and the
            // arguments inline, mirroring the order used in writeToParcel.
            return new WaitingPaymentAuthState((PassportAccount) parcel.readParcelable(WaitingPaymentAuthState.class.getClassLoader()), PermissionsResult.CREATOR.createFromParcel(parcel), PaymentAuthArguments.CREATOR.createFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new WaitingPaymentAuthState[size];
        }
    }
}
