/*
 * Holds the outcome of a finished wizard run (the account, its client token, a login action code,
 * payment arguments, a track id string, the finish-registration activities to skip and an optional
 * bound phone number) and carries it across a Parcel. The interface getters read these fields
 * under other names: getResultCode reads loginAction, getTrackId reads additionalActionResponse
 * and getResponse reads paymentAuthArguments. writeToParcel and CREATOR must keep the same field
 * order, because the parcel holds no field tags. phoneNumber is not a constructor argument, so it
 * is set after construction.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;

import java.util.EnumSet;

public final class ZentavioResultImpl implements ZentavioResult {
    public static final Parcelable.Creator<ZentavioResultImpl> CREATOR = new Parcelable.Creator<ZentavioResultImpl>() {
        @Override
        public ZentavioResultImpl createFromParcel(Parcel in) {
            // All nested parcelables are read with this class's loader, so their classes must be
            // visible to it.
            ClassLoader loader = ZentavioResultImpl.class.getClassLoader();
            MasterAccount masterAccount = in.readParcelable(loader);
            ClientToken clientToken = in.readParcelable(loader);
            int loginAction = in.readInt();
            PaymentAuthArguments arguments = in.readParcelable(loader);
            String additionalActionResponse = in.readString();
            EnumSet<FinishRegistrationActivities> skip = EnumSet.noneOf(FinishRegistrationActivities.class);
            // The set arrives as a count followed by one ordinal per constant, and a count of 0
            // leaves it empty. Each ordinal indexes values(), so the enum's constant order must
            // match the one used where the parcel was written.
            for (int count = in.readInt(); count > 0; count--) {
                skip.add(FinishRegistrationActivities.values()[in.readInt()]);
            }
            ZentavioResultImpl result = new ZentavioResultImpl(masterAccount, clientToken, loginAction, arguments, additionalActionResponse, skip);
            // Read after the set, matching its last place in writeToParcel.
            result.phoneNumber = in.readString();
            return result;
        }

        @Override
        public ZentavioResultImpl[] newArray(int size) {
            return new ZentavioResultImpl[size];
        }
    };

    public final MasterAccount masterAccount;
    public final ClientToken clientToken;
    public final int loginAction;
    public final PaymentAuthArguments paymentAuthArguments;
    public final String additionalActionResponse;
    public final EnumSet<FinishRegistrationActivities> skipFinishRegistrationActivities;
    public String phoneNumber;

    public ZentavioResultImpl(MasterAccount masterAccount, ClientToken clientToken, int loginAction,
                              PaymentAuthArguments paymentAuthArguments, String additionalActionResponse,
                              EnumSet<FinishRegistrationActivities> skipFinishRegistrationActivities) {
        this.masterAccount = masterAccount;
        this.clientToken = clientToken;
        this.loginAction = loginAction;
        this.paymentAuthArguments = paymentAuthArguments;
        this.additionalActionResponse = additionalActionResponse;
        this.skipFinishRegistrationActivities = skipFinishRegistrationActivities;
    }

    @Override
    public PassportAccount getAccount() {
        return masterAccount;
    }

    @Override
    public PaymentAuthArguments getResponse() {
        return paymentAuthArguments;
    }

    @Override
    public int getResultCode() {
        return loginAction;
    }

    @Override
    public String getTrackId() {
        return additionalActionResponse;
    }

    @Override
    public UserInfo getUserInfo() {
        // Reads through masterAccount, so it needs a result that has an account.
        return masterAccount.getUserInfo();
    }

    @Override
    public EnumSet<FinishRegistrationActivities> getFlags() {
        return skipFinishRegistrationActivities;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public Bundle toBundle() {
        return DefaultImpls.toBundle(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(masterAccount, flags);
        out.writeParcelable(clientToken, flags);
        out.writeInt(loginAction);
        out.writeParcelable(paymentAuthArguments, flags);
        out.writeString(additionalActionResponse);
        // Example: a set holding the constants with ordinals 0 and 2 is written as 2, 0, 2.
        out.writeInt(skipFinishRegistrationActivities.size());
        for (FinishRegistrationActivities activity : skipFinishRegistrationActivities) {
            out.writeInt(activity.ordinal());
        }
        out.writeString(phoneNumber);
    }
}
