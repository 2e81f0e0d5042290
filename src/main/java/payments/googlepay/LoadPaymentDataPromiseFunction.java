/*
 * Builds and launches one Google Pay request when the promise runs this function. The three
 * arguments are the promise itself and its resolve and reject functions; resolve and reject are
 * wrapped in a callback stored on the handler. The request allows only card payments, limited to
 * the handler's allowed networks. g returns Unit because the promise is settled later, through
 * that stored callback.
 */
package payments.googlepay;

import hi.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.async.Promise;

import payment.kit.IconBinder;

/**
 * Promise body of one Google Pay request: the pending callback settles the promise with the
 * Base64 token or the error, and the wallet's payment sheet is started for the handler's activity.
 */
public final class LoadPaymentDataPromiseFunction extends Lambda implements q_2 {
    public final GooglePayHandler $handler;
    public final IconBinder $iconBinder;

    public LoadPaymentDataPromiseFunction(GooglePayHandler googlePayHandler, IconBinder iconBinder) {
        // Arity 3 matches the three arguments g receives.
        super(3);
        this.$handler = googlePayHandler;
        this.$iconBinder = iconBinder;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        Function1 resolve = (Function1) obj2;
        Function1 reject = (Function1) obj3;
        Intrinsics.f("$this$promise", (Promise) obj);
        GooglePayHandler handler = this.$handler;
        // A new request overwrites any callback still pending on the same handler.
        handler.pendingCallback = new GooglePayTokenResultCallback(resolve, reject);
        // The order's price and gateway are in no first-commit class; the request names the card networks.
        JSONObject request;
        try {
            request = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0).put("allowedPaymentMethods", new JSONArray().put(new JSONObject().put("type", "CARD").put("parameters", new JSONObject().put("allowedCardNetworks", new JSONArray(handler.allowedCardNetworks.networks)))));
        } catch (JSONException e) {
            // JSONException is a checked exception; rethrowing it unchecked keeps g's signature.
            throw new IllegalStateException(e);
        }
        j8.b_2.resolveTask(handler.paymentsClient.loadPaymentData(j8.j_2.fromJson(request.toString())), handler.activity, handler.paymentDataRequestCode);
        return Unit.INSTANCE;
    }
}
