/*
 * Success side of the bind flow: wraps the Google Pay token string in a ChildSlab and hands it to
 * the bind callback's success path. GooglePayErrorCallback handles failures.
 */
package payments.googlepay;

import com.yandex.payment.sdk.ui.bind.BindGooglePayActivity$BindCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvolia.Callback;

import payment.kit.ChildSlab;
import payment.kit.PaymentError;

public final class GooglePayTokenCallback extends Lambda implements Function1 {
    public final Callback<ChildSlab, PaymentError> $callback;

    public GooglePayTokenCallback(BindGooglePayActivity$BindCallback bindCallback) {
        super(1);
        this.$callback = bindCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        String googlePayToken = (String) obj;
        Intrinsics.f("googlePayToken", googlePayToken);
        // The string passes to ChildSlab unchanged by this method.
        this.$callback.onSuccess(new ChildSlab(googlePayToken));
        return Unit.INSTANCE;
    }
}
