package kitfactory;

import android.content.Context;

import async.ContentParser;
import bindings.ApiCaller;
import bindings.SuccessStatusStrategy;
import core.HttpClient;
import java.net.URL;

/**
 * Makes the payment kit of a merchant for the signed-in user, talking to the payment backend at
 * the given URL.
 */
public final class PaymentKitFactory {
    public final URL backendUrl;
    public final String oauthToken;

    public PaymentKitFactory(URL backendUrl, String oauthToken) {
        this.backendUrl = backendUrl;
        this.oauthToken = oauthToken;
    }

    public final PaymentKit create(Context context, String merchantToken) {
        ApiCaller apiCaller = new ApiCaller(new HttpClient(this.backendUrl, null, new ContentParser()), new ContentParser(), new SuccessStatusStrategy());
        return new PaymentKit(apiCaller, this.oauthToken, merchantToken);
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
