/*
 * Runs the card-binding screen against a local stub payment backend. setUp points the payment API
 * at the backend, stores a token and uid as saved credentials, installs an app graph and launches
 * the platform activity that hosts the web page. Tests either start from the page's JS interface
 * or open the bind screen directly, fill the card views and click. Because binding is
 * asynchronous, they poll by sleeping and idling until state settles, then check result intents,
 * views and the backend's stored cards. tearDown undoes every piece of global state that setUp or
 * the screen set.
 */
package com.yandex.payment.sdk.ui.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import auth.PassportConfig;
import bindcard3.PaymentState;
import backendstub.PaymentBackend;
import com.yandex.go.platform.js_api.JsNativeApi;
import com.yandex.go.ui.PlatformActivity;
import com.yandex.payment.sdk.ui.view.CardNumberView;
import com.yandex.payment.sdk.ui.view.CvnView;
import com.yandex.payment.sdk.ui.view.ExpirationDateView;
import com.yandex.payment.sdk.ui.view.HeaderView;
import com.yango.eats.R;
import graph.AppGraph;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import payment.PaymentGraph;
import platform.activity.result.ExternalActivityResultController;
import registry.AppRegistry;

/** The page's bindCard opens the bind screen over the signed-in user's payment graph; the bound card is the page's answer. */
@RunWith(RobolectricTestRunner.class)
public class BindCardActivityTest {
    /**
     * A fresh stub backend per test; start returns its base URL and stop in tearDown shuts it
     * down.
     */
    private final PaymentBackend backend = new PaymentBackend();
    private ActivityController<PlatformActivity> screen;

    @Before
    public void setUp() throws Exception {
        System.setProperty(PassportConfig.PAYMENT_API_URL, backend.start());
        // commit writes synchronously, so the credentials are stored before the graph and screen
        // read them.
        RuntimeEnvironment.getApplication().getSharedPreferences("passport_creds", 0).edit()
                .putString("KEY_AUTH_TOKEN", "oauth-1").putLong("KEY_UID", 42L).commit();
        // appComponent is static; tearDown resets it to null so the next test builds its own
        // graph.
        AppRegistry.appComponent = new AppGraph(new ExternalActivityResultController(), "agent");
        // Idling before and after launch runs work posted during graph creation and activity setup
        // before tests look for the WebView.
        idle();
        screen = Robolectric.buildActivity(PlatformActivity.class).setup();
        idle();
    }

    @After
    public void tearDown() throws Exception {
        // The screen is taken through its lifecycle to destroy before global state is cleared.
        screen.pause().stop().destroy();
        AppRegistry.appComponent = null;
        // The deeplink handler's intent observer is shared per process: end the one this screen started.
        java.lang.reflect.Field observer = deeplink.DeeplinkHandler.class.getDeclaredField("observerJob");
        observer.setAccessible(true);
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) observer.get(null);
        if (job != null) {
            job.cancel(null);
        }
        observer.set(null, null);
        // The property is cleared and the backend stopped last, after nothing can call it any
        // more.
        System.clearProperty(PassportConfig.PAYMENT_API_URL);
        backend.stop();
    }

    @Test
    public void pageBindsACardOnTheBindScreenAndGetsItsId() throws Exception {
        // The WebView has no id to look up, so the decor view tree is searched for it.
        WebView web = web(screen.get().getWindow().getDecorView());
        ((JsNativeApi) shadowOf(web).getJavascriptInterface(JsNativeApi.INTERFACE_NAME)).call("pridetia.private.payments.bindCard", "9", "[\"merchant-1\"]");
        idle();
        // bindCard starts the bind screen for a result; the test builds that activity itself from
        // the recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(screen.get()).getNextStartedActivityForResult();
        BindCardActivity activity = open(started.intent);
        enterCard(activity, "5555555555554444", "123");

        // Binding makes a network call, so the loop polls up to 400 times at 20 ms (about 8 s)
        // until the activity finishes.
        activity.binding.payButton.button.performClick();
        for (int i = 0; i < 400 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        // The result intent carries the new card's id. The backend recorded the token from setUp
        // as owner and masked the number to its first six and last four digits.
        String cardId = shadowOf(activity).getResultIntent().getStringExtra(BindCardActivity.EXTRA_CARD_ID);
        assertEquals("oauth-1", backend.card(cardId).owner);
        assertEquals("555555****4444", backend.card(cardId).maskedNumber);

        // Feeding the result back to the host, as the system would, makes the host answer the
        // page. The loop then polls until the last script mentions the method.
        shadowOf(screen.get()).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        for (int i = 0; i < 400 && !String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("payments.bindCard"); i++) {
            Thread.sleep(20);
            idle();
        }
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        // The answer must resolve the same method name and call id "9" and include the card id;
        // the first argument prints the script if the check fails.
        assertTrue(answer, answer.startsWith("window.__pridetia.resolve(\"pridetia.private.payments.bindCard\",\"9\",") && answer.contains(cardId));
    }

    @Test
    public void invalidNumberAndEmptyFieldAreRefusedOnTheFormAndNothingIsBound() throws Exception {
        // Opened directly with the merchant extra, without going through the page.
        BindCardActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), BindCardActivity.class).putExtra(PaymentGraph.EXTRA_MERCHANT, "merchant-1"));
        Button button = activity.binding.payButton.button;
        // The last digit is changed from the valid number used elsewhere, and the form keeps the
        // button disabled; an empty cvn does the same.
        enterCard(activity, "5555555555554445", "123");
        assertFalse(button.isEnabled());
        enterCard(activity, "5555555555554444", "");
        assertFalse(button.isEnabled());
        // The disabled button is clicked, and the loop waits out any Loading state so a bind, had
        // one started, would show in the backend count.
        button.performClick();
        PaymentState state = new ViewModelProvider((Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).get(PaymentState.class);
        for (int i = 0; i < 400 && state.screenState.getValue() instanceof PaymentState.ScreenState.Loading; i++) {
            Thread.sleep(20);
            idle();
        }
        // Valid data enables the button again with the bind label, so the form stayed usable.
        enterCard(activity, "5555555555554444", "123");
        assertTrue(button.isEnabled());
        assertEquals("Bind card", button.getText().toString());
        assertEquals(0, backend.cardCount());
    }

    // A signed-out user has no token: the card repository refuses before any card data is sent; the form stays and its button shows the failure.
    @Test
    public void signedOutUserIsRefusedAndNothingIsBound() throws Exception {
        // Clearing the stored credentials leaves no token for the card repository.
        RuntimeEnvironment.getApplication().getSharedPreferences("passport_creds", 0).edit().clear().commit();
        BindCardActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), BindCardActivity.class));
        enterCard(activity, "5555555555554444", "123");

        activity.binding.payButton.button.performClick();
        PaymentState state = new ViewModelProvider((Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).get(PaymentState.class);
        // The loop polls until the state becomes Failure, which must carry an error.
        for (int i = 0; i < 400 && !(state.screenState.getValue() instanceof PaymentState.ScreenState.Failure); i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(((PaymentState.ScreenState.Failure) state.screenState.getValue()).error);
        assertFalse(activity.isFinishing());
        // The button's text switches to the failure mark asserted here.
        assertEquals("\u2715", activity.binding.payButton.button.getText().toString());
        assertEquals(0, backend.cardCount());
    }

    @Test
    public void payScreenHandsTheEnteredCardToTheHost() {
        // START_PAYMENT_AFTER_SELECT makes this a pay form: the button reads "Pay", and a click
        // hands the card to the host instead of binding it.
        BindCardActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), BindCardActivity.class).putExtra(BindCardActivity.START_PAYMENT_AFTER_SELECT, true));
        Button button = activity.binding.payButton.button;
        assertFalse(button.isEnabled());
        enterCard(activity, "5555555555554444", "123");
        assertTrue(button.isEnabled());
        assertEquals("Pay", button.getText().toString());

        button.performClick();
        idle();
        // The raw number and cvn are what the host receives in startPayment.request.
        assertEquals("5555555555554444", activity.startPayment.request.cardNumber);
        assertEquals("123", activity.startPayment.request.cvn);
        // The form gives way to the progress while the host pays.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_result_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scroll_view).getVisibility());
    }

    // The pay form's close button asks first: hide keeps the form, confirm leaves without a card.
    @Test
    public void closeOnThePayFormAsksFirstAndOnlyConfirmLeaves() {
        BindCardActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), BindCardActivity.class).putExtra(BindCardActivity.START_PAYMENT_AFTER_SELECT, true));
        View panel = activity.findViewById(R.id.confirmExitContainer);
        HeaderView header = activity.findViewById(R.id.header_view);
        assertEquals(View.GONE, panel.getVisibility());

        // Close shows the confirm panel and hides the content; hide reverses both and the activity
        // stays open.
        View content = activity.findViewById(R.id.content_layout);
        header.closeButton.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        activity.findViewById(R.id.hideButton).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertFalse(activity.isFinishing());

        // Close followed by confirm finishes the activity with RESULT_CANCELED, so no card is
        // returned.
        header.closeButton.performClick();
        activity.findViewById(R.id.confirmButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void backOnTheBindFormShowsTheConfirmExitPanel() {
        // On the bind form, the header back button also shows the confirm panel instead of
        // finishing.
        BindCardActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), BindCardActivity.class));
        ((HeaderView) activity.findViewById(R.id.header_view)).backButton.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.confirmExitContainer).getVisibility());
        assertFalse(activity.isFinishing());
    }

    /**
     * Builds the activity through setup and idles, so work posted while it starts has run.
     */
    private static BindCardActivity open(Intent intent) {
        BindCardActivity activity = Robolectric.buildActivity(BindCardActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Sets number, a fixed expiry and cvn, then idles so work posted by the edits runs before the
     * caller checks the button.
     */
    public static void enterCard(BindCardActivity activity, String number, String cvn) {
        ((CardNumberView) activity.findViewById(R.id.card_number_view)).a.b.getEditText().setText(number);
        ((ExpirationDateView) activity.findViewById(R.id.expiration_date_view)).a.b.getEditText().setText("12/39");
        ((CvnView) activity.findViewById(R.id.cvn_view)).layout.getEditText().setText(cvn);
        idle();
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null if the tree has
     * none.
     */
    private static WebView web(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = web(((ViewGroup) view).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }

    /**
     * Runs the tasks queued on the main looper; the polling loops call it between sleeps so
     * background results posted there are handled.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
