/*
 * check is the only entry point. It bumps awaitTryCount, publishes Idle at once, and starts the
 * payment again through payment.startPayment with paymentInfo. The callback then publishes Success
 * or Failure through postValue, so answers from any thread reach observers on the main thread.
 * payment and paymentInfo must be set before the first check.
 */
package processingmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.payments.PaymentApi;
import ixvolia.Callback;
import payment.kit.PaymentError;
import payment.kit.PaymentInfo;
import payment.kit.PollingResult;

/**
 * Waits for the bank to process a payment: each check asks the payment again and counts the try.
 * Paid is Success with the number of tries it took; still processing is Failure 1, refused is
 * Failure 2 with the refusal.
 */
public final class ProcessingViewModel extends ViewModel {
    public static final int REASON_PROCESSING = 1;
    public static final int REASON_FAILED = 2;

    public final MutableLiveData<State> state = new MutableLiveData<>();
    public PaymentApi.AuthResult payment;
    public PaymentInfo paymentInfo;
    /**
     * Starts at 0. ProcessingFragment reads 0 as "no check has run yet".
     */
    public int awaitTryCount;

    public final void check() {
        awaitTryCount++;
        // setValue must run on the main thread, so check must be called from it.
        state.setValue(State.Idle.INSTANCE);
        payment.startPayment(paymentInfo, null, new Callback<PollingResult, PaymentError>() {
            @Override
            public void onSuccess(PollingResult value) {
                // awaitTryCount is read when the answer arrives. If a second check started in the
                // meantime, a SUCCESS reports 2, not 1. Any result other than SUCCESS counts as
                // still processing and carries no error.
                state.postValue(value == PollingResult.SUCCESS
                        ? new State.Success(awaitTryCount)
                        : new State.Failure(REASON_PROCESSING, null));
            }

            @Override
            public void onError(PaymentError error) {
                state.postValue(new State.Failure(REASON_FAILED, error));
            }
        });
    }

    public abstract static class State {
        public static final class Idle extends State {
            public static final Idle INSTANCE = new Idle();
        }

        public static final class Success extends State {
            public final int awaitTryCount;

            public Success(int awaitTryCount) {
                this.awaitTryCount = awaitTryCount;
            }
        }

        public static final class Failure extends State {
            public final int reason;
            public final PaymentError error;

            public Failure(int reason, PaymentError error) {
                this.reason = reason;
                this.error = error;
            }
        }
    }
}
