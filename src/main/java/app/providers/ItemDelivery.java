/*
 * Error handler for the full bank-list request. It receives the failure event and posts a
 * ParcelableDelivery through Dispatcher. That task then calls the callback's onError with a
 * PaymentError built from the event. The handler returns Unit and calls the callback only through
 * the posted task.
 */
package app.providers;

import app.async.ExceptionEvent;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import ixvolia.Callback;
import ixvolia.Dispatcher;

import payment.kit.DeepLinkTarget;
import payment.kit.PaymentError;

public final class ItemDelivery extends Lambda implements Function1 {
    public final Callback<List<DeepLinkTarget.UriTarget>, PaymentError> callback;

    public ItemDelivery(Callback<List<DeepLinkTarget.UriTarget>, PaymentError> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        ExceptionEvent it = (ExceptionEvent) obj;
        // A null event throws NullPointerException naming "it", and nothing is posted.
        Intrinsics.checkNotNullParameter(it, "it");
        Dispatcher.post(new ParcelableDelivery(this.callback, it));
        return Unit.INSTANCE;
    }
}
