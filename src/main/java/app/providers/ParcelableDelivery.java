/*
 * Posted task used by ItemDelivery to report a failed full bank-list request. It converts the
 * stored failure event with PaymentError.Companion.from and passes the result to the UriTarget
 * callback's onError.
 */
package app.providers;

import android.os.Parcelable;

import app.async.ExceptionEvent;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvolia.Callback;

import payment.kit.DeepLinkTarget;
import payment.kit.PaymentError;

public final class ParcelableDelivery extends Lambda implements Function0 {
    public final Callback<List<DeepLinkTarget.UriTarget>, PaymentError> callback;
    public final ExceptionEvent storedItem;

    public ParcelableDelivery(Callback<List<DeepLinkTarget.UriTarget>, PaymentError> callback, ExceptionEvent storedItem) {
        super(0);
        this.callback = callback;
        this.storedItem = storedItem;
    }

    @Override
    public final Object invoke() {
        Parcelable.Creator<PaymentError> creator = PaymentError.CREATOR;
        // An exception thrown by onError propagates to whatever runs this task.
        this.callback.onError(PaymentError.Companion.from(this.storedItem));
        return Unit.INSTANCE;
    }
}
