package result;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.payments.PaymentApi;
import ixvolia.Callback;
import payment.kit.PaymentError;
import payment.kit.PaymentInfo;
import payment.kit.PollingResult;

/**
 * The pay step of the payment screens: pays the started payment with the chosen method and tells
 * whether it went through. The host sets the payment and the method before the pay button works.
 */
public final class ResultViewModel extends ViewModel {
    public final MutableLiveData<State> state = new MutableLiveData<>();
    public PaymentApi.AuthResult payment;
    public PaymentInfo paymentInfo;

    public final void pay() {
        state.setValue(State.Loading.INSTANCE);
        payment.startPayment(paymentInfo, null, new Callback<PollingResult, PaymentError>() {
            @Override
            public void onSuccess(PollingResult value) {
                state.postValue(State.Success.INSTANCE);
            }

            @Override
            public void onError(PaymentError error) {
                state.postValue(State.Failed.INSTANCE);
            }
        });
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
