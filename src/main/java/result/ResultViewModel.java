/*
 * pay moves the state to Loading, starts the payment, passes the CVN to viewCallbacks.onCvnChanged
 * and moves the state to Success, all before the bank answers. Only an error from startPayment
 * changes the state after that, to Failed.
 */
package result;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.payment.PaymentViewCallbacks;
import app.payments.PaymentApi;
import ixvolia.Callback;
import payment.kit.PaymentError;
import payment.kit.PaymentInfo;
import payment.kit.PollingResult;

/**
 * The pay step of the payment screens: pays the started payment with the chosen method, a saved
 * card with the CVN typed on the screen, and tells when the payment is on its way (the processing
 * page follows it from there) or was refused. The host sets the payment, its view callbacks and the
 * method before the pay button works.
 */
public final class ResultViewModel extends ViewModel {
    public final MutableLiveData<State> state = new MutableLiveData<>();
    public PaymentApi.AuthResult payment;
    public PaymentInfo paymentInfo;
    public PaymentViewCallbacks viewCallbacks;

    public final void pay(String cvn) {
        // Loading and Success are set with setValue, so pay must run on the main thread.
        state.setValue(State.Loading.INSTANCE);
        payment.startPayment(paymentInfo, null, new Callback<PollingResult, PaymentError>() {
            @Override
            public void onSuccess(PollingResult value) {
            }

            @Override
            public void onError(PaymentError error) {
                // postValue is delivered later on the main thread, so even an error reported
                // during startPayment lands after Success. Observers see Loading, then Success,
                // then Failed.
                state.postValue(State.Failed.INSTANCE);
            }
        });
        // The CVN reaches only this callback, after startPayment has been called. payment and
        // viewCallbacks must both be set before pay runs.
        viewCallbacks.onCvnChanged(cvn);
        state.setValue(State.Success.INSTANCE);
    }

    public abstract static class State {
        public static final class Loading extends State {
            public static final Loading INSTANCE = new Loading();
        }

        public static final class Success extends State {
            public static final Success INSTANCE = new Success();
        }

        public static final class Failed extends State {
            public static final Failed INSTANCE = new Failed();
        }
    }
}
