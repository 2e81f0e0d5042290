/*
 * Success handler for the full bank-list request. It takes the fetched list and posts a
 * LogoListBuilder through Dispatcher. Deduplication, conversion and the onSuccess call therefore
 * all happen inside the posted task, not in this handler.
 */
package app.providers;

import bindings.BankApp;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import ixvolia.Callback;
import ixvolia.Dispatcher;

import payment.kit.DeepLinkTarget;
import payment.kit.PaymentError;

public final class LogoListDelivery extends Lambda implements Function1 {
    public final Callback<List<DeepLinkTarget.UriTarget>, PaymentError> callback;

    public LogoListDelivery(Callback<List<DeepLinkTarget.UriTarget>, PaymentError> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        List result = (List) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        // The cast is unchecked, so a list holding something other than BankApp fails only when
        // the builder iterates it.
        Dispatcher.post(new LogoListBuilder(this.callback, (List<BankApp>) result));
        return Unit.INSTANCE;
    }
}
