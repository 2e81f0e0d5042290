/*
 * Error handler for the installed-bank request. It does the same as ItemDelivery for a callback of
 * ResolvedAppTarget lists: it posts a ParcelDelivery that turns the failure event into a
 * PaymentError for onError.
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

import payment.sbp.SbpBanksCallback;

public final class ListDelivery extends Lambda implements Function1 {
    public final Callback<List<DeepLinkTarget.ResolvedAppTarget>, PaymentError> callback;

    public ListDelivery(SbpBanksCallback delegate) {
        super(1);
        // The cast to the raw Callback type is checked at run time, so a delegate that is not a
        // Callback fails here; the type arguments are not checked at all.
        this.callback = (Callback<List<DeepLinkTarget.ResolvedAppTarget>, PaymentError>) (Callback) delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        ExceptionEvent it = (ExceptionEvent) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Dispatcher.post(new ParcelDelivery(this.callback, it));
        return Unit.INSTANCE;
    }
}
