package com.yandex.passport.internal.network.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the backend sends when a token needs the user to confirm a payment first: the page to
 * confirm on and the context id to send back with the next token request.
 */
public final class PaymentAuthArguments implements Parcelable {
    public static final Parcelable.Creator<PaymentAuthArguments> CREATOR = new Parcelable.Creator<PaymentAuthArguments>() {
        @Override
        public PaymentAuthArguments createFromParcel(Parcel parcel) {
            return new PaymentAuthArguments(parcel.readString(), parcel.readString());
        }

        @Override
        public PaymentAuthArguments[] newArray(int size) {
            return new PaymentAuthArguments[size];
        }
    };

    public final String url;
    public final String paymentAuthContextId;

    public PaymentAuthArguments(String url, String paymentAuthContextId) {
        this.url = url;
        this.paymentAuthContextId = paymentAuthContextId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.url);
        parcel.writeString(this.paymentAuthContextId);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PaymentAuthArguments)) {
            return false;
        }
        PaymentAuthArguments arguments = (PaymentAuthArguments) other;
        return this.url.equals(arguments.url) && this.paymentAuthContextId.equals(arguments.paymentAuthContextId);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode() * 31 + this.paymentAuthContextId.hashCode();
    }
}
