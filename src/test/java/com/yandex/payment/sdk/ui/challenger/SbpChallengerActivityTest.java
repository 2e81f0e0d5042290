package com.yandex.payment.sdk.ui.challenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.net.Uri;
import android.widget.TextView;

import backendstub.PaymentBackend;
import bindings.GuessResult;
import com.yandex.payment.sdk.model.data.AdditionalSettings;
import com.yandex.payment.sdk.model.data.LargeScreenWidth;
import com.yango.eats.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payment.kit.ChallengeInfo;
import payment.kit.ConsoleLoggingMode;
import payment.kit.Merchant;
import payment.kit.Payer;
import payment.kit.PaymentInfo;
import paymentkit.Environment;
import ui.challenger.ChallengeFragment;
import ui.challenger.ChallengerViewModel;
import ui.challenger.LinkSpan;
import links.LinkInfo;
import ui.challenger.NoAttemptsErrorFragment;

@RunWith(RobolectricTestRunner.class)
public class SbpChallengerActivityTest {
    private final PaymentBackend backend = new PaymentBackend();
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        baseUrl = backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private SbpChallengerActivity open(ChallengeInfo challenge) {
        Bundle module = new Bundle();
        module.putParcelable("com.yandex.payment.sdk.ui.extra.ADDITIONAL_SETTINGS", new AdditionalSettings(LargeScreenWidth.FULL));
        module.putParcelable("com.yandex.payment.sdk.ui.network.extra.PAYER_DATA", new Payer("oauth-1", "uid-1"));
        module.putParcelable("com.yandex.payment.sdk.ui.network.extra.MERCHANT_DATA", new Merchant("service-1"));
        module.putParcelable("com.yandex.payment.sdk.ui.network.extra.ENVIRONMENT", new Environment(baseUrl));
        module.putSerializable("com.yandex.payment.sdk.ui.extra.CONSOLE_LOGGING_MODE", ConsoleLoggingMode.DISABLED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SbpChallengerActivity.class)
                .putExtra("MODULE_DATA", module)
                .putExtra("CHALLENGE_INFO_DATA", challenge)
                .putExtra("SBP_TOKEN_DATA", new PaymentInfo.AmountInfo("token-1", null, null, null, null, null, null));
        SbpChallengerActivity activity = Robolectric.buildActivity(SbpChallengerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void smsChallengeOpensAndBackCancelsThePayment() {
        SbpChallengerActivity activity = open(new ChallengeInfo(ChallengeInfo.Type.SmsChallenge, "verification-1", "+7 *** ***-12-34", null, "Bank", null));

        ChallengeFragment fragment = (ChallengeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        TextView description = fragment.requireView().findViewById(R.id.descriptionTextView);
        assertTrue(description.isShown());
        assertEquals(activity.getString(R.string.paymentsdk_challenger_sms_subtitle, "+7 *** ***-12-34"), description.getText().toString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(ChallengerViewModel.Message.Cancelled.INSTANCE, activity.getViewModel().messages.getValue());
        assertTrue(activity.isFinishing());
        assertEquals(1000, shadowOf(activity).getResultCode());
    }

    @Test
    public void wrongCodeWithNoAttemptsLeftShowsTheNoAttemptsScreenInsteadOfAResult() {
        SbpChallengerActivity activity = open(new ChallengeInfo(ChallengeInfo.Type.RandomAmount, "verification-1", null, "1.23", "Bank", null));

        activity.getViewModel().resultCallback.onSuccess(new GuessResult(2, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(ChallengerViewModel.Message.WrongCode.INSTANCE, activity.getViewModel().messages.getValue());
        assertNull(activity.getViewModel().verificationResult.getValue());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof NoAttemptsErrorFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void linkInTheChallengeTextOpensItsPage() {
        SbpChallengerActivity activity = open(new ChallengeInfo(ChallengeInfo.Type.SmsChallenge, "verification-1", "+7 *** ***-12-34", null, "Bank", null));
        ChallengeFragment fragment = (ChallengeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        new LinkSpan(fragment, new LinkInfo("Bank", "bank://")).onClick(fragment.requireView());

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("bank://"), opened.getData());
    }
}
