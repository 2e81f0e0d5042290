/*
 * Shared base for the card-binding view models. It owns three u_2 holders: one for the payment
 * status, one for actions and one for screen effects. startPayment is left to subclasses.
 * PaymentStatus, Action and Effect are small nested hierarchies; variants without data expose a
 * single INSTANCE, while Failure carries a PaymentError and OpenUrl carries the target URL.
 */
package bindcard;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u_2;

import bindings.BindCardRequest;

import kotlin.jvm.internal.Intrinsics;

import payment.kit.PaymentError;
import payment.kit.PaymentInfo;

public abstract class PaymentViewModel extends ViewModel {
    public PaymentInfo params;
    /**
     * Both subclasses send Loading here first; ApiPaymentViewModel later sends Success or Failure,
     * then Dismissed.
     */
    public final u_2<PaymentStatus> states = new u_2<>();
    public final u_2<Action> actions = new u_2<>();
    /**
     * Fed by the CVN listener in ApiPaymentViewModel with Dismiss or OpenUrl.
     */
    public final u_2<Effect> effects = new u_2<>();

    public static abstract class Action {

        public static final class Retry extends Action {
            public static final Retry INSTANCE = new Retry();
        }

        public static final class Cancel extends Action {
            public static final Cancel INSTANCE = new Cancel();
        }

        public static final class Clear extends Action {
            public static final Clear INSTANCE = new Clear();
        }
    }

    public static abstract class Effect {

        public static final class Dismiss extends Effect {
            public static final Dismiss INSTANCE = new Dismiss();
        }

        public static final class OpenUrl extends Effect {
            public final String url;

            public OpenUrl(String str) {
                this.url = str;
            }
        }
    }

    /**
     * Both implementations begin by sending Loading to states and Clear to actions.
     */
    public abstract void startPayment(BindCardRequest bindCardRequest);

    public static abstract class PaymentStatus {

        public static final class Failure extends PaymentStatus {
            public final PaymentError error;

            public Failure(PaymentError paymentError) {
                super();
                // A Failure always holds a non-null error; passing null throws here.
                Intrinsics.checkNotNullParameter(paymentError, "error");
                this.error = paymentError;
            }
        }

        public static final class Dismissed extends PaymentStatus {
            public static final Dismissed INSTANCE = new Dismissed();
        }

        public static final class Idle extends PaymentStatus {
            public static final Idle INSTANCE = new Idle();
        }

        public static final class Loading extends PaymentStatus {
            public static final Loading INSTANCE = new Loading();
        }

        public static final class Success extends PaymentStatus {
            public static final Success INSTANCE = new Success();
        }
    }
}
