/*
 * create builds a whole payment graph on every call, so kits made for two merchants share nothing.
 * Without an oauthToken it skips the graph and gives a kit whose getSettings throws.
 */
package kitfactory;

import android.content.Context;

import java.net.URL;
import payment.PaymentGraph;
import payment.kit.Payer;
import paymentkit.Environment;

/**
 * Makes the payment kit of a merchant for the signed-in user, over the payment graph (PaymentGraph.sheet)
 * of that user and merchant on the payment backend at the given URL.
 */
public final class PaymentKitFactory {
    public final URL backendUrl;
    public final String oauthToken;

    public PaymentKitFactory(URL backendUrl, String oauthToken) {
        this.backendUrl = backendUrl;
        this.oauthToken = oauthToken;
    }

    public final PaymentKit create(Context context, String merchantToken) {
        // The Payer gets the token and null, and the backend URL goes into Environment as its
        // string form.
        return new PaymentKit(this.oauthToken == null ? null : PaymentGraph.sheet(context, new Payer(this.oauthToken, null), merchantToken,
                new Environment(this.backendUrl.toString())).getAuthSdk().getSettings(), merchantToken);
    }

    /**
     * A kit call that can't be made at all.
     */
    public static final class PaymentKitException extends Exception {
        public PaymentKitException(String message) {
            super(message);
        }
    }
}
