/*
 * Steps of a running payment: a URL as text, a redirect as a Uri, a finished polling result, or
 * the shared NotRequired instance.
 */
package payment.kit;

import android.net.Uri;

/**
 * A step of a running payment, as the payment callback receives it.
 */
public abstract class PaymentEvent {

    public static final class NotRequired extends PaymentEvent {
        /**
         * NotRequired has one shared instance, so it can be matched by identity or by instanceof.
         */
        public static final NotRequired INSTANCE = new NotRequired();

        private NotRequired() {
        }
    }

    public static final class Url extends PaymentEvent {
        public final String url;

        public Url(String url) {
            this.url = url;
        }
    }

    public static final class Redirect extends PaymentEvent {
        public final Uri uri;

        public Redirect(Uri uri) {
            this.uri = uri;
        }
    }

    public static final class Finished extends PaymentEvent {
        public final PollingResult result;

        public Finished(PollingResult result) {
            this.result = result;
        }
    }
}
