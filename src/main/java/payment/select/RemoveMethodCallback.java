/*
 * Handles the result of removing one payment method. An error becomes an ErrorState; success
 * updates the local list and the state and then schedules a refresh.
 */
package payment.select;

import ii.Intrinsics;

import ixvolia.Callback;

import payment.kit.PaymentError;
import payment.kit.PaymentInfo;

import kotlin.Unit;

public final class RemoveMethodCallback implements Callback {
    public final PaymentSelectViewModel this$0;
    public final PaymentInfo $method;

    public RemoveMethodCallback(PaymentSelectViewModel paymentSelectViewModel, PaymentInfo paymentInfo) {
        this.this$0 = paymentSelectViewModel;
        this.$method = paymentInfo;
    }

    @Override // ixvolia.Callback
    public final void onError(Object error) {
        PaymentError paymentError = (PaymentError) error;
        Intrinsics.f("error", paymentError);
        this.this$0.stateLiveData.k(new PaymentSelectViewModel.ViewState.ErrorState(paymentError));
    }

    @Override // ixvolia.Callback
    public final void onSuccess(Object value) {
        Intrinsics.f("value", (Unit) value);
        PaymentSelectViewModel paymentSelectViewModel = this.this$0;
        PaymentInfo paymentInfo = this.$method;
        // The method leaves the local list first, so the refresh scheduled below no longer offers
        // it.
        paymentSelectViewModel.methods.remove(paymentInfo);
        paymentSelectViewModel.methodsLiveData.k(null);
        paymentSelectViewModel.stateLiveData.k(new PaymentSelectViewModel.ViewState.MethodRemovedState(paymentInfo));
        // The refresh runs about 1.5 seconds later on the view model's handler, after
        // MethodRemovedState has been given out.
        paymentSelectViewModel.handler.postDelayed(new RefreshRunnable(paymentSelectViewModel), 1500L);
    }
}
