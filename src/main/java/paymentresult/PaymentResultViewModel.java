/*
 * Runs one payment attempt and reports it as a stream of State values that the result screen
 * observes. pay() needs payment and paymentInfo to be set first, which the host does when it
 * builds its models; otherwise the call throws a NullPointerException. Loading is posted at once,
 * and the callback later posts Success, Warning or Error.
 */
package paymentresult;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.payments.PaymentApi;
import com.yango.eats.R;
import ixvolia.Callback;
import payment.kit.PaymentError;
import payment.kit.PaymentInfo;
import payment.kit.PollingResult;

/**
 * Pays on the payment result screen: a refused payment is an Error to retry, one the bank still
 * processes a Warning; both are shown as a dialog with its button texts.
 */
public final class PaymentResultViewModel extends ViewModel {
    public final MutableLiveData<State> state = new MutableLiveData<>();
    public PaymentApi.AuthResult payment;
    public PaymentInfo paymentInfo;

    public final void pay() {
        // setValue is synchronous and must run on the main thread; the callback's results use
        // postValue because they may arrive on another thread.
        state.setValue(State.Loading.INSTANCE);
        payment.startPayment(paymentInfo, null, new Callback<PollingResult, PaymentError>() {
            @Override
            public void onSuccess(PollingResult value) {
                // Only SUCCESS counts as paid. Any other polling result becomes a Warning with a
                // single Close button and no negative button.
                state.postValue(value == PollingResult.SUCCESS
                        ? State.Success.INSTANCE
                        : new State.Warning(R.string.paymentsdk_processing_warning, R.string.paymentsdk_close_button, null));
            }

            @Override
            public void onError(PaymentError error) {
                // Every error maps to the same dialog: error title, Retry as the positive button,
                // Close as the negative one. The PaymentError itself is not kept.
                state.postValue(new State.Error(R.string.paymentsdk_error_title, R.string.paymentsdk_retry_button, R.string.paymentsdk_close_button));
            }
        });
    }

    public abstract static class State {
        /**
         * Loading and Success carry no data, so one shared instance of each is enough.
         */
        public static final class Loading extends State {
            public static final Loading INSTANCE = new Loading();
        }

        public static final class Success extends State {
            public static final Success INSTANCE = new Success();
        }

        public static final class Error extends State {
            /**
             * text is a string resource id; positive and negative are resource ids, or null when
             * that button is left out.
             */
            public final int text;
            public final Integer positive;
            public final Integer negative;

            public Error(int text, Integer positive, Integer negative) {
                this.text = text;
                this.positive = positive;
                this.negative = negative;
            }
        }

        public static final class Warning extends State {
            public final int text;
            public final Integer positive;
            public final Integer negative;

            public Warning(int text, Integer positive, Integer negative) {
                this.text = text;
                this.positive = positive;
                this.negative = negative;
            }
        }
    }
}
