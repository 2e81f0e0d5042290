/*
 * Wraps a fixed option list; load() returns a Loading that is given this same list object, and
 * subscribe delivers it synchronously.
 */
package loader;

import java.util.List;
import kotlin.jvm.functions.Function1;
import payment.kit.DeepLinkTarget;

/**
 * The payment options given to the payment sheet: browser cards and bank apps.
 */
public final class PaymentOptionsSource {
    public final List<DeepLinkTarget> options;

    public PaymentOptionsSource(List<DeepLinkTarget> options) {
        this.options = options;
    }

    public final Loading load() {
        return new Loading(this.options);
    }

    /** One load of the options; subscribe hands them to the success handler. */
    public static final class Loading {
        public final List<DeepLinkTarget> options;

        public Loading(List<DeepLinkTarget> options) {
            this.options = options;
        }

        /**
         * Runs on the caller's thread and returns after the handlers finish. A RuntimeException
         * thrown by onSuccess itself, such as from a failing callback, is routed to onError; an
         * exception from onError reaches the caller.
         */
        public final void subscribe(Function1 onSuccess, Function1 onError) {
            try {
                onSuccess.invoke(this.options);
            } catch (RuntimeException e) {
                onError.invoke(e);
            }
        }
    }
}
