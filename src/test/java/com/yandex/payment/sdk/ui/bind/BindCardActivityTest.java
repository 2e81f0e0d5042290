package com.yandex.payment.sdk.ui.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppInfo;
import backendstub.PaymentBackend;
import bindcard3.PaymentFragment;
import bindcard3.PaymentState;
import com.yandex.payment.sdk.ui.view.CardNumberView;
import com.yandex.payment.sdk.ui.view.CvnView;
import com.yandex.payment.sdk.ui.view.ExpirationDateView;
import com.yandex.payment.sdk.ui.view.HeaderView;
import com.yango.eats.R;
import di.AppComponentImpl;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payment.kit.BoundCard;
import payment.kit.CardNetworks;
import payment.kit.ConsoleLoggingMode;
import payment.kit.Merchant;
import payment.kit.Payer;
import payment.kit.PaymentToken;
import payment2.LightPaymentTheme;
import payment2.PaymentBaseActivity;
import paymentkit.CardFilter;
import paymentkit.ColorScheme;
import paymentkit.Environment;
import paymentmodule.PaymentArguments;
import paymentsettings.PaymentSettings;
import runnables.RunnableModule;
import app.payments.PaymentApi;

@RunWith(RobolectricTestRunner.class)
public class BindCardActivityTest {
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

    // A payer without an account token is refused by the card repository before any card data is encrypted.
    @Test
    public void cardEnteredOnTheBindScreenGoesToTheCardRepositoryWhichRefusesAPayerWithoutToken() throws Exception {
        BindCardActivity activity = open(new Payer(null, null));
        Button button = activity.binding.payButton.button;
        assertFalse(button.isEnabled());
        enterCard(activity, "5555555555554445");
        assertFalse(button.isEnabled());
        enterCard(activity, "5555555555554444");
        assertTrue(button.isEnabled());
        assertEquals("Bind card", button.getText().toString());

        button.performClick();
        PaymentState.ScreenState result = awaitResult(activity);
        assertNotNull(((PaymentState.ScreenState.Failure) result).error);
        // The refused binding closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cardEnteredOnTheBindScreenIsEncryptedAndBoundToTheAccount() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        backend.setCardKey(keys.getPrivate());
        BindCardActivity activity = open(new Payer("oauth-1", "uid-1"), new Intent(RuntimeEnvironment.getApplication(), BindCardActivity.class), withCardKey(keys.getPublic().getEncoded()));
        enterCard(activity, "5555555555554444");

        activity.binding.payButton.button.performClick();
        BoundCard card = ((PaymentState.ScreenState.Success) awaitResult(activity)).card;
        assertEquals("oauth-1", backend.card(card.cardId).owner);
        assertEquals("555555****4444", backend.card(card.cardId).maskedNumber);
    }

    @Test
    public void payScreenHandsTheEnteredCardToTheHost() {
        BindCardActivity activity = open(new Payer("oauth-1", "uid-1"),
                new Intent(RuntimeEnvironment.getApplication(), BindCardActivity.class).putExtra(BindCardActivity.START_PAYMENT_AFTER_SELECT, true));
        Button button = activity.binding.payButton.button;
        assertFalse(button.isEnabled());
        enterCard(activity, "5555555555554444");
        assertTrue(button.isEnabled());
        assertEquals("Pay", button.getText().toString());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5555555555554444", activity.startPayment.request.cardNumber);
        assertEquals("123", activity.startPayment.request.cvn);
        // The form gives way to the progress while the host pays.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_result_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scroll_view).getVisibility());
    }

    // The pay form's close button asks first: hide keeps the form, confirm leaves without a card.
    @Test
    public void closeOnThePayFormAsksFirstAndOnlyConfirmLeaves() {
        BindCardActivity activity = open(new Payer("oauth-1", "uid-1"),
                new Intent(RuntimeEnvironment.getApplication(), BindCardActivity.class).putExtra(BindCardActivity.START_PAYMENT_AFTER_SELECT, true));
        View panel = activity.findViewById(R.id.confirmExitContainer);
        HeaderView header = activity.findViewById(R.id.header_view);
        assertEquals(View.GONE, panel.getVisibility());

        View content = activity.findViewById(R.id.content_layout);
        header.closeButton.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        activity.findViewById(R.id.hideButton).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertFalse(activity.isFinishing());

        header.closeButton.performClick();
        activity.findViewById(R.id.confirmButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void backOnTheBindFormShowsTheConfirmExitPanel() {
        BindCardActivity activity = open(new Payer("oauth-1", "uid-1"));
        ((HeaderView) activity.findViewById(R.id.header_view)).backButton.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.confirmExitContainer).getVisibility());
        assertFalse(activity.isFinishing());
    }

    private BindCardActivity open(Payer payer) {
        return open(payer, new Intent(RuntimeEnvironment.getApplication(), BindCardActivity.class));
    }

    private BindCardActivity open(Payer payer, Intent intent) {
        return open(payer, intent, RuntimeEnvironment.getApplication());
    }

    private BindCardActivity open(Payer payer, Intent intent, Context sheetContext) {
        // The sheet that binds is the graph's own payment API.
        AppComponentImpl sheet = new AppComponentImpl(arguments(payer, null, sheetContext));
        AppComponentImpl component = new AppComponentImpl(arguments(payer, sheet.getAuthSdk(), RuntimeEnvironment.getApplication()));
        BindCardActivity.components.register(component);
        PaymentBaseActivity.component = component.createSubcomponent(new RunnableModule(new PaymentToken("order-1"), null));
        BindCardActivity activity = Robolectric.buildActivity(BindCardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // The app context whose card-encryption key resource holds the given public key.
    private static Context withCardKey(byte[] publicKey) {
        Context app = RuntimeEnvironment.getApplication();
        Resources base = app.getResources();
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                return id == R.raw.paymentsdk_bindings_key_release ? new ByteArrayInputStream(publicKey) : super.openRawResource(id);
            }
        };
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }

            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
    }

    private PaymentArguments arguments(Payer payer, PaymentApi paymentApi, Context context) {
        PaymentSettings settings = new PaymentSettings(new AppInfo("FoodApp", "1.0", "1", "release", null, "maker", "model"), new ArrayList<>(), new CardFilter(), new CardNetworks(List.of("VISA")), new LightPaymentTheme(), false, true, true, false, "label", "hint", "tag", 0);
        return new PaymentArguments(settings, new ColorScheme(), context,
                payer, new Merchant("service-1"), new Environment(baseUrl), ConsoleLoggingMode.DISABLED, "FoodApp/1.0", paymentApi, null);
    }

    private static void enterCard(BindCardActivity activity, String number) {
        ((CardNumberView) activity.findViewById(R.id.card_number_view)).a.b.getEditText().setText(number);
        ((ExpirationDateView) activity.findViewById(R.id.expiration_date_view)).a.b.getEditText().setText("12/39");
        ((CvnView) activity.findViewById(R.id.cvn_view)).layout.getEditText().setText("123");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PaymentState.ScreenState awaitResult(BindCardActivity activity) throws InterruptedException {
        PaymentFragment fragment = (PaymentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        PaymentState state = new ViewModelProvider(fragment).get(PaymentState.class);
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            PaymentState.ScreenState screen = state.screenState.getValue();
            if (screen instanceof PaymentState.ScreenState.Success || screen instanceof PaymentState.ScreenState.Failure) {
                return screen;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no bind result");
    }
}
