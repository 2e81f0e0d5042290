/*
 * Models a binding step as one of three subclasses: Redirect holds the page URL, Bound holds the
 * resulting BoundCard, and Finished carries no data.
 */
package paymentkit;

import payment.kit.BoundCard;

/**
 * A step of card binding: open the 3-D Secure page, the page is done, or the card is bound.
 */
public abstract class CardBindingResult {

    public static final class Redirect extends CardBindingResult {
        public final String url;

        public Redirect(String url) {
            this.url = url;
        }
    }

    public static final class Finished extends CardBindingResult {
        public static final Finished INSTANCE = new Finished();

        /**
         * The private constructor keeps INSTANCE the only Finished, so an identity comparison is
         * enough to detect it.
         */
        private Finished() {
        }
    }

    public static final class Bound extends CardBindingResult {
        public final BoundCard boundCard;

        public Bound(BoundCard boundCard) {
            this.boundCard = boundCard;
        }
    }
}
