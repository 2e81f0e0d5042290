/*
 * Holds the setup of one Google Pay request and the callback waiting for its result.
 * GooglePayPaymentHandler creates one handler per flow and later delivers the activity result to
 * it. Delivery goes either through reportError or by invoking pendingCallback directly, and in
 * both paths the callback is cleared afterwards. The static lists hold the accepted card network
 * names and the integer codes used by the readiness check.
 */
package payments.googlepay;

import android.app.Activity;
import android.content.Context;

import bindings.ServiceError;

import j8.p;

import java.util.ArrayList;
import java.util.List;

import ii.Intrinsics;

import o9.l0_2;

import ixvolia.Callback;
import ixvolia.PaymentConfig;

import payment.kit.CardNetworks;
import payment.kit.ResultProvider;

import app.async.ExceptionEvent;

public final class GooglePayHandler {
    public static final List<String> ALLOWED_NETWORKS = l0_2.r(new String[]{"VISA", "MASTERCARD"});
    public static final ArrayList<Integer> RESOLVABLE_CODES;
    public static final ArrayList<Integer> UNRESOLVABLE_CODES;
    public final Activity activity;
    public final CardNetworks allowedCardNetworks;
    public final int paymentDataRequestCode;
    public final j8.m_2 paymentsClient;
    /**
     * Delivering either an error through reportError or a success in GooglePayPaymentHandler
     * resets this field to null.
     */
    public Callback<String, ExceptionEvent> pendingCallback;
    public final ResultProvider resultProvider;

    /**
     * Bundles a Context with a client that is either built from a PaymentConfig or supplied
     * directly. IsReadyPromiseFunction reads both fields.
     */
    public static final class GooglePayClientHolder {
        public final Context context;
        public final j8.m_2 client;

        public GooglePayClientHolder(Context context, PaymentConfig config) {
            Intrinsics.f("context", context);
            Intrinsics.f("config", config);
            p.a_2.a_3 builder = new p.a_2.a_3();
            // The option builder gets 3 for a test-environment config and 1 otherwise, the same
            // choice the outer constructor makes.
            builder.a(config.isTestEnvironment() ? 3 : 1);
            p.a_2 options = new p.a_2(builder);
            f7.a_2<p.a_2> api = p.a;
            j8.m_2 paymentsClient = new j8.m_2(context, options);
            this.context = context;
            this.client = paymentsClient;
        }

        public GooglePayClientHolder(Context context, j8.m_2 paymentsClient) {
            Intrinsics.f("context", context);
            this.context = context;
            this.client = paymentsClient;
        }
    }

    static {
        // RESOLVABLE_CODES ends up as [1, 2] and UNRESOLVABLE_CODES as [1, 3, 9]. num is the boxed
        // 1, reused in the second list.
        Integer[] numArr = new Integer[2];
        Integer num = numArr[0] = 1;
        numArr[1] = 2;
        RESOLVABLE_CODES = l0_2.e(numArr);
        l0_2.e(new Integer[]{1000, 5, 4});
        UNRESOLVABLE_CODES = l0_2.e(new Integer[]{num, 3, 9});
    }

    public GooglePayHandler(Activity activity, ResultProvider resultProvider, PaymentConfig config, int paymentDataRequestCode, CardNetworks gpayAllowedCardNetworks) {
        Intrinsics.f("config", config);
        Intrinsics.f("gpayAllowedCardNetworks", gpayAllowedCardNetworks);
        this.activity = activity;
        this.resultProvider = resultProvider;
        this.paymentDataRequestCode = paymentDataRequestCode;
        this.allowedCardNetworks = gpayAllowedCardNetworks;
        p.a_2.a_3 builder = new p.a_2.a_3();
        builder.a(config.isTestEnvironment() ? 3 : 1);
        p.a_2 options = new p.a_2(builder);
        f7.a_2<p.a_2> api = p.a;
        this.paymentsClient = new j8.m_2(activity, options);
    }

    /**
     * Notifies the pending callback, if there is one, and then clears it in every case, so a later
     * result cannot reach a stale callback.
     */
    public final void reportError(ServiceError serviceError) {
        Callback<String, ExceptionEvent> callback = this.pendingCallback;
        if (callback != null) {
            callback.onError(serviceError);
        }
        this.pendingCallback = null;
    }
}
