/*
 * Builds the PaymentState view model for a PaymentFragment using the androidx saved-state factory,
 * so each model gets a SavedStateHandle tied to that fragment, with the given Bundle as its
 * defaults. The api and callback holder passed to the constructor are kept and handed unchanged to
 * every PaymentState it creates.
 */
package bindcard3;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.payments.PaymentApi;
import app.payment2.CvnCallbackHolder;

import runtime.Intrinsics;

public final class BindCardViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final PaymentApi paymentApi;

    public final CvnCallbackHolder paymentCallbacksHolder;

    public BindCardViewModelFactory(PaymentApi paymentApi, CvnCallbackHolder cvnCallbackHolder, PaymentFragment paymentFragment, Bundle bundle) {
        super(paymentFragment, bundle);
        Intrinsics.f("paymentApi", paymentApi);
        Intrinsics.f("paymentCallbacksHolder", cvnCallbackHolder);
        Intrinsics.f("owner", paymentFragment);
        this.paymentApi = paymentApi;
        this.paymentCallbacksHolder = cvnCallbackHolder;
    }

    @Override
    public final ViewModel create(String str, Class cls, SavedStateHandle savedStateHandle) {
        Intrinsics.f("key", str);
        Intrinsics.f("handle", savedStateHandle);
        // The key and the requested model class are ignored, so whatever class is asked for, a new
        // PaymentState is returned.
        return new PaymentState(this.paymentApi, this.paymentCallbacksHolder, savedStateHandle);
    }
}
