/*
 * Runs the Google Pay payment-data flow and turns the activity result into a token or an error.
 * startGooglePayFlow gets an activity, stores a fresh GooglePayHandler in pendingRequest and
 * returns a Deferred built from LoadPaymentDataPromiseFunction. onActivityResult then reads that
 * handler, resolves or rejects its callback and clears pendingRequest. Only one request is
 * tracked, so a second start replaces the first handler.
 */
package payments.googlepay;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import bindings.ActivityResultHandler;
import bindings.ServiceError;

import com.google.android.gms.common.api.Status;

import h7.m_2;

import java.util.List;

import ii.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import ixvolia.Callback;
import ixvolia.PaymentConfig;

import payment.kit.ActivityProvider;
import payment.kit.CardNetworks;
import payment.kit.IconBinder;
import payment.kit.ItemClickListener;
import payment.kit.PaymentError;
import payment.kit.ResultProvider;

import paymentui.PaymentActivity;

import promise.Deferred;
import app.async.ExceptionEvent;
import app.async.Promises;

public final class GooglePayPaymentHandler implements ItemClickListener, ActivityResultHandler {
    public final CardNetworks allowedCardNetworks;
    public final PaymentConfig config;
    public final ActivityProvider activityProvider;
    /**
     * Set by startGooglePayFlow and cleared by the next onActivityResult, whatever its outcome.
     */
    public GooglePayHandler pendingRequest;
    public final ResultProvider resultProvider;

    public GooglePayPaymentHandler(ResultProvider resultProvider, ActivityProvider activityProvider, PaymentConfig config, CardNetworks gpayAllowedCardNetworks) {
        Intrinsics.f("config", config);
        Intrinsics.f("gpayAllowedCardNetworks", gpayAllowedCardNetworks);
        this.resultProvider = resultProvider;
        this.activityProvider = activityProvider;
        this.config = config;
        this.allowedCardNetworks = gpayAllowedCardNetworks;
    }

    @Override
    public final void onActivityResult(Intent intent, int i) {
        GooglePayHandler googlePayHandler = this.pendingRequest;
        if (googlePayHandler != null) {
            // Result code -1 (RESULT_OK) reads the payment data and 0 (RESULT_CANCELED) reports an
            // "undo" error. Code 1 reports a status-based error. Any other code drops the callback
            // without notifying it.
            if (i != -1) {
                if (i == 0) {
                    Parcelable.Creator<PaymentError> creator = PaymentError.CREATOR;
                    googlePayHandler.reportError(new ServiceError(21, 1, null, "undo", "GooglePay was undo"));
                } else if (i != 1) {
                    googlePayHandler.pendingCallback = null;
                } else {
                    int resultError = j8.b_2.c;
                    // The status arrives as a parcelable extra under the AutoResolveHelper key; a
                    // missing intent or extra leads to the default error.
                    Status status = intent != null ? (Status) intent.getParcelableExtra("com.google.android.gms.common.api.AutoResolveHelper.status") : null;
                    ServiceError serviceError;
                    // Status code 10 gets its own "developer error" ServiceError; any other
                    // status, or none, gets PaymentError.Factory.defaultError().
                    if (status != null && status.getStatusCode() == 10) {
                        Parcelable.Creator<PaymentError> creator = PaymentError.CREATOR;
                        serviceError = new ServiceError(21, 1, null, "developer error", "GooglePay request returned developer error");
                    } else {
                        Parcelable.Creator<PaymentError> creator = PaymentError.CREATOR;
                        serviceError = PaymentError.Factory.defaultError();
                    }
                    googlePayHandler.reportError(serviceError);
                }
            } else if (intent != null) {
                Parcelable.Creator<j8.i_2> creator = j8.i_2.CREATOR;
                // The payment data comes as a marshalled byte array. It is unmarshalled into a
                // Parcel, rewound to position 0 and read with the creator, and the parcel is then
                // recycled.
                byte[] byteArrayExtra = intent.getByteArrayExtra("com.google.android.gms.wallet.PaymentData");
                i7.c_2 parcelable;
                if (byteArrayExtra == null) {
                    parcelable = null;
                } else {
                    m_2.g(creator);
                    Parcel parcel = Parcel.obtain();
                    parcel.unmarshall(byteArrayExtra, 0, byteArrayExtra.length);
                    parcel.setDataPosition(0);
                    parcelable = creator.createFromParcel(parcel);
                    parcel.recycle();
                }
                j8.i_2 paymentData = (j8.i_2) parcelable;
                // A null at any step (no extra, no object, no string) reports the default error
                // instead of a token.
                String str = paymentData == null ? null : paymentData.g;
                if (str == null) {
                    Parcelable.Creator<PaymentError> errorCreator = PaymentError.CREATOR;
                    googlePayHandler.reportError(PaymentError.Factory.defaultError());
                } else {
                    try {
                        // The token is the string at paymentMethodData.tokenizationData.token; for
                        // example, {"paymentMethodData":{"tokenizationData":{"token":"abc"}}}
                        // yields abc. A missing level throws JSONException, which becomes the
                        // default error.
                        String string = new JSONObject(str).getJSONObject("paymentMethodData").getJSONObject("tokenizationData").getString("token");
                        Intrinsics.e("token", string);
                        Callback<String, ExceptionEvent> callback = googlePayHandler.pendingCallback;
                        if (callback != null) {
                            callback.onSuccess(string);
                        }
                        // Cleared after success just as reportError clears it after failure, so
                        // the callback is not reused.
                        googlePayHandler.pendingCallback = null;
                    } catch (JSONException e) {
                        Parcelable.Creator<PaymentError> errorCreator = PaymentError.CREATOR;
                        googlePayHandler.reportError(PaymentError.Factory.defaultError());
                    }
                }
            } else {
                Parcelable.Creator<PaymentError> creator = PaymentError.CREATOR;
                googlePayHandler.reportError(PaymentError.Factory.defaultError());
            }
        }
        // Reset in every branch, so a repeated result for the same request finds no handler.
        this.pendingRequest = null;
    }

    public final Deferred startGooglePayFlow(IconBinder iconBinder) {
        PaymentActivity activity;
        ActivityProvider activityProvider = this.activityProvider;
        // Without a provider or an activity, the Deferred is rejected at once with a "No GooglePay
        // handler" ServiceError and no handler is created.
        if (activityProvider == null) {
            activity = null;
        } else {
            activity = activityProvider.obtainActivity(this);
        }
        if (activity == null) {
            return Promises.rejected(new ServiceError(2, 1, null, null, "No GooglePay handler"));
        }
        List<String> list = GooglePayHandler.ALLOWED_NETWORKS;
        ResultProvider resultProvider = this.resultProvider;
        PaymentConfig config = this.config;
        // prepare runs before the new handler is built and stored. The handler gets the fixed
        // request code 663 and the configured card networks.
        activityProvider.prepare();
        CardNetworks allowedCardNetworks = this.allowedCardNetworks;
        GooglePayHandler googlePayHandler = this.pendingRequest = new GooglePayHandler(activity, resultProvider, config, 663, allowedCardNetworks);
        // The promise body receives the newly stored handler and the icon binder.
        return Promises.create(new LoadPaymentDataPromiseFunction(googlePayHandler, iconBinder));
    }
}
