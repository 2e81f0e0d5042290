/*
 * Robolectric tests that drive SbpChallengerActivity end to end. Each test opens the activity with
 * a ChallengeInfo and then acts as the user through the input view, the back press or a link span.
 * It then reads the shown fragment, the snackbar text, the view model state and the activity
 * result. Codes are checked against a PaymentBackend whose address reaches the code under test
 * through a system property. setUp also writes an OAuth token and uid into the passport_creds
 * preferences before any activity is built. open and enter both drain the main looper, so posted
 * work has run before the asserts.
 */
package com.yandex.payment.sdk.ui.challenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import auth.PassportConfig;
import com.yandex.payment.sdk.ui.view.ChallengerInputView;
import payment.PaymentGraph;
import sbpstate.ChallengerState;

import backendstub.PaymentBackend;
import com.yango.eats.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payment.kit.ChallengeInfo;
import payment.kit.PaymentInfo;
import ui.challenger.ChallengeFragment;
import ui.challenger.ChallengerViewModel;
import ui.challenger.LinkSpan;
import links.LinkInfo;
import ui.challenger.NoAttemptsErrorFragment;

@RunWith(RobolectricTestRunner.class)
public class SbpChallengerActivityTest {
    /**
     * JUnit builds a fresh test instance for every test, so each test gets its own backend and the
     * challenge ids registered in one test never meet another test's.
     */
    private final PaymentBackend backend = new PaymentBackend();

    @Before
    public void setUp() throws Exception {
        // start() brings the backend up and returns the address stored under PAYMENT_API_URL; this
        // runs before any test opens the activity.
        System.setProperty(PassportConfig.PAYMENT_API_URL, backend.start());
        // commit() rather than apply() finishes the write before setUp returns.
        RuntimeEnvironment.getApplication().getSharedPreferences("passport_creds", 0).edit()
                .putString("KEY_AUTH_TOKEN", "oauth-1").putLong("KEY_UID", 42L).commit();
    }

    @After
    public void tearDown() {
        // Clearing the property and stopping the backend leaves nothing behind, and the next test
        // sets up its own.
        System.clearProperty(PassportConfig.PAYMENT_API_URL);
        backend.stop();
    }

    // As the SBP link screen opens it: the bank's challenge, the SBP token, and the program's payment graph data.
    private SbpChallengerActivity open(ChallengeInfo challenge) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SbpChallengerActivity.class)
                .putExtra("MODULE_DATA", PaymentGraph.moduleData(RuntimeEnvironment.getApplication(), "service-1"))
                .putExtra("CHALLENGE_INFO_DATA", challenge)
                .putExtra("SBP_TOKEN_DATA", new PaymentInfo.AmountInfo("token-1", null, null, null, null, null, null));
        // setup() takes the activity through create, start and resume. Idling the main looper
        // afterwards runs whatever those steps posted, so tests can look up the fragment right
        // after open returns.
        SbpChallengerActivity activity = Robolectric.buildActivity(SbpChallengerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // Types the code and presses Done, then waits for the bank's answer.
    private static void enter(SbpChallengerActivity activity, String code) throws InterruptedException {
        ChallengerInputView input = activity.findViewById(R.id.inputView);
        // The code goes into the inner EditText, and the Done action is sent straight to that
        // field.
        input.binding.input.setText(code);
        input.binding.input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        // The answer arrives asynchronously, so this polls up to 200 times at 20 ms each, about 4
        // s, idling the looper every round. It stops once the view model's actions are back to the
        // Idle singleton, compared by identity. After the limit it returns without failing, and
        // the caller's asserts then report the problem.
        for (int i = 0; i < 200 && activity.getViewModel().actions.getValue() != ChallengerState.Idle.INSTANCE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void smsChallengeOpensAndBackCancelsThePayment() {
        // The masked phone in the third argument is what the SMS subtitle must show. Nothing is
        // registered on the backend because this test never sends a code.
        SbpChallengerActivity activity = open(new ChallengeInfo(ChallengeInfo.Type.SmsChallenge, "verification-1", "+7 *** ***-12-34", null, "Bank", null));

        ChallengeFragment fragment = (ChallengeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        TextView description = fragment.requireView().findViewById(R.id.descriptionTextView);
        assertTrue(description.isShown());
        assertEquals(activity.getString(R.string.paymentsdk_challenger_sms_subtitle, "+7 *** ***-12-34"), description.getText().toString());
        assertFalse(activity.isFinishing());

        // Back is the cancel path: it posts Cancelled to the view model's messages and finishes
        // with result code 1000, which the next test tells apart from a completed challenge.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(ChallengerViewModel.Message.Cancelled.INSTANCE, activity.getViewModel().messages.getValue());
        assertTrue(activity.isFinishing());
        assertEquals(1000, shadowOf(activity).getResultCode());
    }

    @Test
    public void wrongCodeIsToldAndTheRightOneEndsTheChallenge() throws Exception {
        // The last argument changes the outcome. With 2, a wrong code leaves the challenge screen
        // up; with 1, the next test gets NoAttemptsErrorFragment.
        backend.addChallenge("verification-1", "123456", 2);
        SbpChallengerActivity activity = open(new ChallengeInfo(ChallengeInfo.Type.SmsChallenge, "verification-1", "+7 *** ***-12-34", null, "Bank", null));

        enter(activity, "000000");
        assertEquals(activity.getString(R.string.paymentsdk_challenger_wrong_sms), activity.getBinding().snackbarText.getText().toString());
        // After a wrong code the field is emptied, so the next code is typed from scratch.
        assertEquals("", ((ChallengerInputView) activity.findViewById(R.id.inputView)).binding.input.getText().toString());
        assertFalse(activity.isFinishing());
        enter(activity, "123456");
        assertTrue(activity.isFinishing());
        // Ended, not left: only a cancel answers 1000.
        assertNotEquals(1000, shadowOf(activity).getResultCode());

        // A random amount's wrong guess is told as a wrong amount.
        backend.addChallenge("verification-2", "1.23", 2);
        // A second activity is opened on the same backend while the first one finishes. The
        // RandomAmount challenge carries the expected amount as its fourth argument instead of a
        // phone.
        SbpChallengerActivity amount = open(new ChallengeInfo(ChallengeInfo.Type.RandomAmount, "verification-2", null, "1.23", "Bank", null));
        // The registered answer is 1.23, so 124 is refused, and the snackbar must show the
        // amount-specific wrong text rather than the SMS one.
        enter(amount, "124");
        assertEquals(amount.getString(R.string.paymentsdk_challenger_wrong_amount), amount.getBinding().snackbarText.getText().toString());
        assertFalse(amount.isFinishing());
    }

    @Test
    public void wrongCodeWithNoAttemptsLeftShowsThatScreen() throws Exception {
        backend.addChallenge("verification-2", "654321", 1);
        SbpChallengerActivity last = open(new ChallengeInfo(ChallengeInfo.Type.SmsChallenge, "verification-2", "+7 *** ***-12-34", null, "Bank", null));
        enter(last, "000000");
        // With one attempt registered, a single wrong code swaps the container's fragment for
        // NoAttemptsErrorFragment, and the activity stays open rather than finishing.
        assertTrue(last.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof NoAttemptsErrorFragment);
        assertFalse(last.isFinishing());
    }

    @Test
    public void linkInTheChallengeTextOpensItsPage() {
        SbpChallengerActivity activity = open(new ChallengeInfo(ChallengeInfo.Type.SmsChallenge, "verification-1", "+7 *** ***-12-34", null, "Bank", null));
        ChallengeFragment fragment = (ChallengeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        // The span is built directly with a LinkInfo instead of being found in the text. The test
        // therefore checks only what a click does: start ACTION_VIEW for the link's URI.
        new LinkSpan(fragment, new LinkInfo("Bank", "bank://")).onClick(fragment.requireView());

        // Robolectric records started activities instead of launching them, so the intent can be
        // read back here.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("bank://"), opened.getData());
    }
}
