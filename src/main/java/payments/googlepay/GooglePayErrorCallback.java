/*
 * Turns an ExceptionEvent from the Google Pay flow into a PaymentError and sends it to the bind
 * callback's error path. It is the rejection handler that BindGooglePayListener subscribes
 * alongside GooglePayTokenCallback.
 */
package payments.googlepay;

import android.os.Parcelable;

import com.yandex.payment.sdk.ui.bind.BindGooglePayActivity$BindCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvolia.Callback;

import payment.kit.ChildSlab;
import payment.kit.PaymentError;

import app.async.ExceptionEvent;

public final class GooglePayErrorCallback extends Lambda implements Function1 {
    public final Callback<ChildSlab, PaymentError> $callback;

    public GooglePayErrorCallback(BindGooglePayActivity$BindCallback bindCallback) {
        super(1);
        this.$callback = bindCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        ExceptionEvent exceptionEvent = (ExceptionEvent) obj;
        Intrinsics.f("error", exceptionEvent);
        Parcelable.Creator<PaymentError> creator = PaymentError.CREATOR;
        // The conversion goes through PaymentError.Factory.fromError, so the callback receives a
        // PaymentError rather than the raw event.
        PaymentError paymentError = PaymentError.Factory.fromError(exceptionEvent);
        this.$callback.onError(paymentError);
        return Unit.INSTANCE;
    }
}
