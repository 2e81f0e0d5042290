package paymentui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.payment2.CvnCallbackHolder;
import app.payment2.PaymentSession;
import app.payment2.ResultStore;
import app.payments.PaymentApi;
import com.yandex.passport.internal.database.tables.b_2;
import com.yango.eats.R;
import ixvolia.Callback;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import payment.kit.DeepLinkTarget;
import payment.kit.PaymentInfo;
import payment.kit.PaymentToken;
import payment.kit.PollingResult;
import payment.sbp.SbpBankViewModel;
import payment.webview.CardFormFragment;
import payment2.PaymentBaseActivity;
import paymentresult.PaymentResultFragment;
import result.ResultFragment;
import sbp.SbpFragment;

/** The payment screen over the session the caller started: pay, processing, result; SBP bank choice; back. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    private final List<PaymentInfo> paid = new ArrayList<>();

    @After
    public void tearDown() {
        PaymentBaseActivity.component = null;
        b_2.j = null;
        b_2.k = null;
    }

    @Test
    public void savedCardPaysThenProcessingThenResultClosesWithTheSaveCardChoice() {
        PaymentActivity activity = open(new Intent().putExtra(PaymentActivity.EXTRA_BINDING_ID, "card-1"));
        assertTrue(current(activity) instanceof ResultFragment);

        activity.binding.payButton.button.performClick();
        idle();
        // Paid: the processing screen checks the payment as it opens and, processed, gives way to the result.
        assertTrue(current(activity) instanceof PaymentResultFragment);
        assertEquals(2, paid.size());
        assertEquals("card-1", ((PaymentInfo.Card) paid.get(0)).bindingId);
        ((CompoundButton) activity.findViewById(R.id.save_card_switch)).setChecked(true);

        activity.binding.payButton.button.performClick();
        idle();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra(PaymentActivity.EXTRA_SAVE_CARD, false));
    }

    @Test
    public void newCardOpensTheCardFormAndBackGivesThePaymentUp() {
        PaymentActivity activity = open(new Intent());
        assertTrue(current(activity) instanceof CardFormFragment);

        activity.onBackClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(paid.isEmpty());
    }

    @Test
    public void sbpBankChoiceOpensTheBankAppThenProcessingChecksThePayment() {
        PaymentActivity activity = open(new Intent().putExtra(PaymentActivity.EXTRA_SBP, true));
        assertTrue(current(activity) instanceof SbpFragment);
        Intent bankApp = new Intent(Intent.ACTION_VIEW, Uri.parse("bank1://pay?id=1"));

        // The bank's redirect, as the bank choice posts it once a bank is chosen.
        new ViewModelProvider(activity).get(SbpBankViewModel.class).browserIntentLiveData.k(bankApp);
        idle();

        assertSame(bankApp, shadowOf(activity).getNextStartedActivity());
        // Back from the bank, the processing screen's check finds the payment paid and the result follows.
        assertSame(PaymentInfo.PaySbp.INSTANCE, paid.get(0));
        assertTrue(current(activity) instanceof PaymentResultFragment);
    }

    private PaymentActivity open(Intent extras) {
        // The payment API lists one installed bank app for SBP.
        PaymentApi api = (PaymentApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PaymentApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getInstalledBankList")) {
                        ((Callback) args[0]).onSuccess(Collections.singletonList(new DeepLinkTarget.UriTarget(Uri.parse("https://bank.test/icon"), "Bank", "bank1")));
                    }
                    return null;
                });
        PaymentSession session = new PaymentSession(new PaymentToken("payment:1"), null, api, new CvnCallbackHolder(), new ResultStore());
        // The started payment answers each pay or check at once: paid.
        session.payment = (PaymentApi.AuthResult) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PaymentApi.AuthResult.class}, (proxy, method, args) -> {
                    if (method.getName().equals("startPayment")) {
                        paid.add((PaymentInfo) args[0]);
                        ((Callback) args[2]).onSuccess(PollingResult.SUCCESS);
                    }
                    return null;
                });
        PaymentBaseActivity.component = () -> session;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtras(extras);
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static Fragment current(PaymentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
