/*
 * Builds a GooglePayPaymentHandler whose ActivityProvider records the listeners it receives.
 * GooglePayWrapperProvider turns the handler into a PaymentApi.GooglePayLauncher. Each test
 * launches a bind and then hands the handler wallet activity results directly. pendingRequest
 * links a launch to its single result, and the shared callback's onSuccess and onError fill the
 * tokens and errors lists.
 */
package payments.googlepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.common.api.Status;
import com.yandex.payment.sdk.ui.bind.BindGooglePayActivity$BindCallback;

import payment.injection.GooglePayWrapperProvider;
import payment.kit.ActivityProvider;
import payment.kit.CardNetworks;
import payment.kit.ChildSlab;
import payment.kit.ItemClickListener;
import payment.kit.PaymentError;
import paymentui.PaymentActivity;
import app.payments.PaymentApi;

/** Google Pay bind launch as the graph builds it: the wallet's activity result reaches the bind callback. */
@RunWith(RobolectricTestRunner.class)
public class BindGooglePayListenerTest {
    private final List<String> tokens = new ArrayList<>();
    private final List<PaymentError> errors = new ArrayList<>();
    /**
     * Holds the listeners passed to obtainActivity; the first test expects the handler itself to
     * be the only one.
     */
    private final List<ItemClickListener> registered = new ArrayList<>();

    private final BindGooglePayActivity$BindCallback callback = new BindGooglePayActivity$BindCallback() {
        @Override
        public void onSuccess(ChildSlab value) {
            tokens.add(value.token);
        }

        @Override
        public void onError(PaymentError error) {
            errors.add(error);
        }
    };

    /**
     * The activity may be null, and obtainActivity then returns null, which the last test relies
     * on. The readiness supplier always answers true, and the accepted networks are VISA and
     * MASTERCARD.
     */
    private GooglePayPaymentHandler handler(PaymentActivity activity) {
        ActivityProvider provider = new ActivityProvider() {
            @Override
            public PaymentActivity obtainActivity(ItemClickListener listener) {
                registered.add(listener);
                return activity;
            }

            @Override
            public void prepare() {
            }
        };
        return new GooglePayPaymentHandler(new payment.kit.ResultProvider() {
        }, provider, () -> true, new CardNetworks(Arrays.asList("VISA", "MASTERCARD")));
    }

    private PaymentApi.GooglePayLauncher launcher(GooglePayPaymentHandler handler) {
        GooglePayHandler.GooglePayClientHolder holder = new GooglePayHandler.GooglePayClientHolder(org.robolectric.RuntimeEnvironment.getApplication(), () -> true);
        // Every dependency is supplied lazily. The token function always returns null, so the bind
        // result can only come from the handler's activity result.
        return (PaymentApi.GooglePayLauncher) new GooglePayWrapperProvider(new modules.GooglePayModule(), () -> handler, () -> (token, orderTag) -> null, () -> holder).get();
    }

    /**
     * Marshals the JSON through j8.i_2.writeToParcel and stores the bytes under the extra name
     * com.google.android.gms.wallet.PaymentData, where the handler reads payment data.
     */
    private static Intent paymentData(String json) {
        Parcel parcel = Parcel.obtain();
        new j8.i_2(json).writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return new Intent().putExtra("com.google.android.gms.wallet.PaymentData", bytes);
    }

    @Test
    public void walletTokenReachesTheBindCallbackInBase64() {
        GooglePayPaymentHandler handler = handler(Robolectric.buildActivity(PaymentActivity.class).get());
        launcher(handler).launch(null, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(handler), registered);
        assertNotNull(handler.pendingRequest);

        // -1 is Activity.RESULT_OK. The token is nested at
        // paymentMethodData.tokenizationData.token.
        handler.onActivityResult(paymentData("{\"paymentMethodData\":{\"tokenizationData\":{\"token\":\"gpay-token\"}}}"), -1);
        shadowOf(Looper.getMainLooper()).idle();
        // The callback receives the token as the NO_WRAP Base64 of its UTF-8 bytes, not as the raw
        // string.
        assertEquals(Arrays.asList(Base64.encodeToString("gpay-token".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)), tokens);
        assertTrue(errors.isEmpty());
        // The result clears pendingRequest, which is why the late result below changes neither
        // list.
        assertNull(handler.pendingRequest);

        // The request is done: a late result reaches nobody.
        handler.onActivityResult(paymentData("{}"), -1);
        assertEquals(1, tokens.size());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void cancelledSheetAndDataWithoutTokenEndInErrors() {
        GooglePayPaymentHandler handler = handler(Robolectric.buildActivity(PaymentActivity.class).get());
        PaymentApi.GooglePayLauncher launcher = launcher(handler);
        launcher.launch(null, callback);
        // Code 0 is Activity.RESULT_CANCELED with no data. Each launch opens a new request before
        // its result, so these three results give three errors in this order.
        handler.onActivityResult(null, 0);
        launcher.launch(null, callback);
        // A paymentMethodData without tokenizationData ends in an error, not in an empty token.
        handler.onActivityResult(paymentData("{\"paymentMethodData\":{}}"), -1);
        launcher.launch(null, callback);
        // This result carries a Status under the AutoResolveHelper status extra. The assertion
        // below expects its error to read as a developer error.
        handler.onActivityResult(new Intent().putExtra("com.google.android.gms.common.api.AutoResolveHelper.status", new Status(10)), j8.b_2.c);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tokens.isEmpty());
        assertEquals(3, errors.size());
        assertEquals("GooglePay request returned developer error", errors.get(2).getMessage());
    }

    @Test
    public void noPaymentActivityRejectsAtOnce() {
        // With no activity, the launch fails at once with one error and no token, before any
        // activity result.
        launcher(handler(null)).launch(null, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tokens.isEmpty());
        assertEquals(1, errors.size());
    }
}
