/*
 * Typed state holders kept as static singletons, one per payment UI state, each wrapping its own
 * liveData object that setValue writes to. Companion.publish writes a PaymentInfo into the shared
 * instance holder.
 */
package app.payment2;

import androidx.lifecycle.u_2;

import payment.kit.PaymentInfo;
import payment.kit.PaymentResult;

import kotlin.Unit;

public final class UiStateHolder<T> {

    public static final UiStateHolder<PaymentInfo> PAYMENT_PROCESSING;
    public static final UiStateHolder<Unit> PAYMENT_DONE;
    public static final UiStateHolder<PaymentInfo> PAYMENT_ERROR;
    public static final UiStateHolder<PaymentInfo> PAYMENT_CANCEL;
    public static final UiStateHolder<PaymentResult<Unit>> PAYMENT_CHALLENGE;
    public static final UiStateHolder<String> PAYMENT_TOKEN;
    public static final UiStateHolder<String> PAYMENT_URL;
    /**
     * The payment method the user has chosen.
     */
    public static final UiStateHolder<PaymentInfo> instance = new UiStateHolder<>();
    public static final Companion Companion = new Companion();

    public final u_2<T> liveData = new u_2<>();

    public final void setValue(T state) {
        liveData.k(state);
    }

    static {
        PAYMENT_PROCESSING = new UiStateHolder<>();
        PAYMENT_DONE = new UiStateHolder<>();
        PAYMENT_ERROR = new UiStateHolder<>();
        PAYMENT_CANCEL = new UiStateHolder<>();
        PAYMENT_CHALLENGE = new UiStateHolder<>();
        PAYMENT_TOKEN = new UiStateHolder<>();
        PAYMENT_URL = new UiStateHolder<>();
    }

    public static final class Companion {
        /**
         * publish writes only to instance, never to PAYMENT_PROCESSING or the other named holders.
         */
        public final void publish(PaymentInfo paymentInfo) {
            instance.setValue(paymentInfo);
        }
    }
}
