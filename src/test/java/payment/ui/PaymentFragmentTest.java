/*
 * Drives PaymentFragment inside a real activity whose form arguments carry a payment token. It
 * checks how the fragment connects to the holder and result store that the tests place in b_2's
 * static fields. Each test sets those fields, builds Host and adds the fragment. It then pushes
 * events through the holder or the fragment's callbacks and reads back view-model values, the
 * fragment container, started intents or the activity's result. The fragment gets callbacks only
 * when b_2.j equals the token in the form.
 */
package payment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.payment2.CvnCallbackHolder;
import app.payment2.ResultStore;
import com.yandex.passport.internal.database.tables.b_2;
import com.yango.eats.R;
import kotlin.Pair;
import license.LicenseFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import payment.kit.PaymentError;
import payment.ui.binding.PaymentActivityBinding;
import payment.webview.CardFormFragment;
import payment.webview.ChildSlab;
import payment.webview.PaymentSdkStateBridge;
import payment2.PaymentBaseActivity;
import paymentkit.MerchantInfo;
import paymentkit.PersonalInfo;

/** The payment fragment in a payment screen, fed by the holders the running payment registered with its token. */
@RunWith(RobolectricTestRunner.class)
public class PaymentFragmentTest {
    /**
     * Test activity that builds its ChildSlab from a form bundle holding personal info and the
     * token "payment:1", the same string the connected tests write into b_2.j.
     */
    public static class Host extends PaymentBaseActivity {
        ChildSlab slab;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            Bundle form = new Bundle();
            form.putParcelable("ARG_PERSONAL_INFO", new PersonalInfo("Ivan", "Petrov", "ivan@mail.test", "+79990000000"));
            form.putString("EXTRA_PAYMENT_TOKEN", "payment:1");
            // The slab is created before super.onCreate, so it already exists while the base
            // activity's creation runs.
            slab = new ChildSlab(this, form);
            super.onCreate(savedInstanceState);
            // The inflated payment layout provides the fragment_container and footer_text views
            // that the tests look up.
            setContentView(PaymentActivityBinding.inflate(getLayoutInflater()).getRoot());
        }
    }

    /**
     * JUnit builds a new test object for each test method, so every test starts with a fresh
     * holder and store.
     */
    private final CvnCallbackHolder holder = new CvnCallbackHolder();
    private final ResultStore store = new ResultStore();

    @After
    public void tearDown() {
        // The tests write these static fields, so clearing them stops one test's token and pair
        // from reaching the next.
        b_2.j = null;
        b_2.k = null;
    }

    private PaymentFragment show(Host host) {
        PaymentFragment fragment = new PaymentFragment();
        // commitNow adds the headless fragment synchronously, so its callbacks can be read as soon
        // as this returns.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "payment").commitNow();
        return fragment;
    }

    @Test
    public void refusedPaymentComesBackAsAMessageAndRetryAndACancelledCvnCloses() {
        b_2.j = "payment:1";
        b_2.k = new Pair<>(holder, store);
        // The error is placed in the store before the activity is built, so it is already set when
        // the fragment attaches.
        store.error = PaymentError.Factory.fromMessage("card refused");
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        PaymentFragment fragment = show(host);

        assertTrue(fragment.getCallbacks() instanceof PaymentSdkStateBridge);
        assertEquals(store, fragment.getCallbacks().getPaymentPollingHolder());
        // The refusal surfaces twice: its text becomes the view model's message, and RETRY becomes
        // the latest event.
        assertEquals("card refused", fragment.viewModel.getMessages().getValue().getText());
        assertEquals(PaymentEvent.RETRY, fragment.viewModel.getEvents().getValue());
        holder.onCvnCancelled();
        assertEquals(PaymentEvent.CLOSE, fragment.viewModel.getEvents().getValue());
        // Passing the stored error to onPaymentMethod finishes the host with a result intent. Only
        // the message is compared, not the error object itself.
        fragment.getCallbacks().onPaymentMethod(store.error);
        ShadowActivity shadow = shadowOf(host);
        assertTrue(host.isFinishing());
        assertEquals(store.error.message, ((PaymentError) shadow.getResultIntent().getParcelableExtra(ChildSlab.EXTRA_ERROR)).message);
    }

    @Test
    public void aRefusedPaymentBringsTheCardFormBackAndACancelledCvnClosesTheScreen() {
        b_2.j = "payment:1";
        b_2.k = new Pair<>(holder, store);
        store.error = PaymentError.Factory.fromMessage("card refused");
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        show(host);
        // The card form is expected in the container only after the main looper has been idled
        // following show.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CardFormFragment);
        // With the card form showing, a cancelled CVN finishes the activity itself.
        holder.onCvnCancelled();
        assertTrue(host.isFinishing());
    }

    @Test
    public void withoutARunningPaymentTheFragmentStaysInert() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        PaymentFragment fragment = show(host);

        // With b_2's fields left null, the fragment gets no callbacks.
        assertNull(fragment.getCallbacks());
        // Another order's payment is not this screen's either.
        b_2.j = "payment:2";
        b_2.k = new Pair<>(holder, store);
        // A holder and store are present now, yet getCallbacks stays null because the tokens
        // differ.
        assertNull(show(host).getCallbacks());
    }

    @Test
    public void retryShowsTheCardFormWhoseLoginButtonOpensTheAccountLoginForThePayer() {
        b_2.j = "payment:1";
        b_2.k = new Pair<>(holder, store);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PaymentFragment fragment = show(host);

        // onRetry leads to the card form in the container once the main looper has been idled.
        fragment.getCallbacks().onRetry();
        shadowOf(Looper.getMainLooper()).idle();
        CardFormFragment form = (CardFormFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        View login = form.requireView().findViewById(R.id.passport_login_button);
        login.performClick();

        // The click starts an activity for result; the test pins its request code and the router
        // activity class it targets.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(38215, started.requestCode);
        Intent intent = started.intent;
        assertEquals("com.yandex.passport.internal.ui.router.GlobalRouterActivity", intent.getComponent().getClassName());
    }

    @Test
    public void footerLinkOpensTheMerchantsOfferPageOverTheForm() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View footer = host.findViewById(R.id.footer_text);
        // Binds the footer to an offer URL and merchant details; the last argument is passed as 1
        // as it stands.
        host.slab.bindLicenseLink(footer, "https://offer.test/terms", new MerchantInfo("Shop", "1 Main St"), 1);

        footer.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        LicenseFragment page = (LicenseFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The license page joins the merchant's name and address with a newline.
        assertEquals("Shop\n1 Main St", ((TextView) page.requireView().findViewById(R.id.license_merchant)).getText().toString());
        assertEquals("https://offer.test/terms", shadowOf((WebView) page.requireView().findViewById(R.id.license_webview)).getLastLoadedUrl());
        // One back-stack entry means the license page was added over the form, so Back returns to
        // the form.
        assertEquals(1, host.getSupportFragmentManager().getBackStackEntryCount());
    }
}
