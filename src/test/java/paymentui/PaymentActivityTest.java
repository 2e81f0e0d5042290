package paymentui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.PaymentSheetController;

import auth.PassportConfig;
import backendstub.BankAppsBackend;
import backendstub.PaymentBackend;
import com.yandex.payment.sdk.ui.bind.BindCardActivity;
import com.yandex.payment.sdk.ui.bind.BindCardActivityTest;
import com.yandex.payment.sdk.ui.view.CvnView;
import com.yandex.payment.sdk.ui.view.ProgressResultView;
import com.yango.eats.R;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import payment.PaymentGraph;
import payment.kit.PaymentError;
import payment.webview.ChildSlab;
import payment.webview.CardFormFragment;
import paymentresult.PaymentResultFragment;
import processing.ProcessingFragment;
import processingmodel.ProcessingViewModel;
import result.ResultFragment;
import sbp.SbpFragment;

/**
 * The payment screen opened with an order: the order starts in the signed-in user's payment graph, then its
 * screens pay it with a new card, a saved card or SBP, through processing to the result.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    private final PaymentBackend backend = new PaymentBackend();
    private final BankAppsBackend banks = new BankAppsBackend();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        System.setProperty(PassportConfig.PAYMENT_API_URL, backend.start());
        System.setProperty(PassportConfig.BANK_APPS_URL, banks.start());
        context.getSharedPreferences("passport_creds", 0).edit().putString("KEY_AUTH_TOKEN", "oauth-1").putLong("KEY_UID", 42L).commit();
    }

    @After
    public void tearDown() {
        System.clearProperty(PassportConfig.PAYMENT_API_URL);
        System.clearProperty(PassportConfig.BANK_APPS_URL);
        backend.stop();
        banks.stop();
    }

    @Test
    public void orderStartsOnTheBackendThenThePayScreensShow() throws Exception {
        PaymentActivity saved = open(order("order-1").putExtra(PaymentActivity.EXTRA_BINDING_ID, "card-1"));
        assertTrue(current(saved) instanceof ResultFragment);
        pressBack(saved);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(saved).getResultCode());

        PaymentActivity newCard = open(order("order-2"));
        assertTrue(current(newCard) instanceof CardFormFragment);
    }

    // Back before the backend starts the order (the stand-in held): the late answer shows nothing on the gone screen, and the next order starts.
    @Test
    public void backBeforeTheOrderStartsLeavesAndTheNextOrderStarts() throws Exception {
        ActivityController<PaymentActivity> screen;
        synchronized (backend) {
            screen = Robolectric.buildActivity(PaymentActivity.class, order("order-1")).setup();
            pressBack(screen.get());
            screen.pause().stop().destroy();
        }
        waitFor(() -> screen.get().session.payment != null);
        idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen.get()).getResultCode());
        assertTrue(current(open(order("order-next"))) instanceof CardFormFragment);
    }

    @Test
    public void orderTheBackendRefusesClosesTheScreenWithTheError() throws Exception {
        // An intent that names no order is refused as the empty one.
        Intent noOrder = order("");
        noOrder.removeExtra(PaymentActivity.EXTRA_PAYMENT_TOKEN);
        PaymentActivity activity = open(noOrder);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNotNull(shadowOf(activity).getResultIntent().getParcelableExtra(ChildSlab.EXTRA_ERROR));
    }

    @Test
    public void sbpListsTheInstalledBankAppsAndTheTappedOneOpensOnThePayment() throws Exception {
        banks.addBank("First Bank", "https://logos.test/first.png", "bank111", "ru.first");
        banks.addBank("Second Bank", "https://logos.test/second.png", "bank222", "ru.second");
        banks.addBank("Absent Bank", "https://logos.test/absent.png", "bank333", "ru.absent");
        install("bank111", "ru.first");
        install("bank222", "ru.second");

        PaymentActivity activity = open(order("order-1").putExtra(PaymentActivity.EXTRA_SBP, true));
        RecyclerView list = activity.findViewById(R.id.banks_list_recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("First Bank", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Second Bank", ((TextView) list.getChildAt(1)).getText().toString());

        // The tapped bank's app opens on the payment's link; back from it, the processing page waits for the bank.
        list.getChildAt(1).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("bank222", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        idle();
        assertTrue(current(activity) instanceof ProcessingFragment);
    }

    @Test
    public void sbpBankAppThatDoesNotTakeThePaymentsLinkIsShownAsNotOpened() throws Exception {
        banks.addBank("First Bank", "https://logos.test/first.png", "bank111", "ru.first");
        // The app answers its bare scheme, not the payment's link.
        install("bank111", "ru.first");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        PaymentActivity activity = open(order("order-1").putExtra(PaymentActivity.EXTRA_SBP, true));
        RecyclerView list = activity.findViewById(R.id.banks_list_recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        ProgressResultView progress = activity.findViewById(R.id.progress_result_view);
        waitFor(() -> activity.getString(R.string.paymentsdk_sbp_bank_app_failed_open).equals(progress.textView.getText().toString()));
        assertTrue(progress.isShown());
        assertTrue(current(activity) instanceof SbpFragment);
    }

    private void install(String scheme, String packageName) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = packageName + ".Main";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = packageName;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://")), app);
    }

    @Test
    public void newCardFromTheCardFormIsPaidThroughProcessingToTheResult() throws Exception {
        PaymentActivity activity = open(order("order-new-card"));
        tap(activity.binding.payButton.button);
        Intent form = shadowOf(activity).getNextStartedActivityForResult().intent;
        BindCardActivity bind = Robolectric.buildActivity(BindCardActivity.class, form).setup().get();
        BindCardActivityTest.enterCard(bind, "5555555555554444", "123");
        tap(bind.binding.payButton.button);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        shadowOf(activity).receiveResult(form, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        idle();
        assertTrue(current(activity) instanceof ProcessingFragment);
        assertPaid(activity);
        assertEquals(1, backend.cardCount());
        // The next order's screen is not closed by this order's outcome.
        assertFalse(open(order("order-next")).isFinishing());
    }

    @Test
    public void savedCardPassesTheBanks3dsPageThenIsPaid() throws Exception {
        backend.askThreeDs("5555555555554444");
        PaymentActivity activity = payWithSavedCard("order-3ds", backend.addCard("oauth-1", "5555555555554444").id);
        assertTrue(current(activity) instanceof ProcessingFragment);
        Fragment page = waitForPage(activity);

        // The payer passes the bank's page.
        HttpURLConnection connection = (HttpURLConnection) new URL(page.requireArguments().getString("url")).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertPaid(activity);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.webview_fragment));
    }

    // A card the bank refuses, or one the backend doesn't know, is told in words; its close hands the caller the refusal's error.
    @Test
    public void savedCardTheBankRefusesOrDoesNotKnowShowsTheRefusalAndTheUserLeaves() throws Exception {
        backend.refuseCard("5555555555554444");
        PaymentActivity refused = payWithSavedCard("order-refused", backend.addCard("oauth-1", "5555555555554444").id);
        assertRefusalClosed(refused, "not_enough_funds");

        PaymentActivity unknown = payWithSavedCard("order-unknown", "card-nosuch");
        assertRefusalClosed(unknown, "card_not_found");
    }

    private static void assertRefusalClosed(PaymentActivity activity, String statusCode) throws InterruptedException {
        waitFor(() -> dialogOf(activity) != null);
        AlertDialog dialog = dialogOf(activity);
        assertEquals(activity.getString(R.string.paymentsdk_error_title), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        PaymentError error = shadowOf(activity).getResultIntent().getParcelableExtra(ChildSlab.EXTRA_ERROR);
        assertTrue(error.message.contains("status_code - " + statusCode));
    }

    // The dialog on show over this screen (screens of earlier tests stay open, and their payments go on).
    private static AlertDialog dialogOf(Activity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && context != activity) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == activity) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void backWhileThe3dsPageWaitsCancelsThePaymentAndTheNextOrderIsPaid() throws Exception {
        backend.askThreeDs("5555555555554444");
        PaymentActivity activity = payWithSavedCard("order-cancel", backend.addCard("oauth-1", "5555555555554444").id);
        waitForPage(activity);

        pressBack(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        // The merchant's next order starts at once, and is paid after the cancelled payment's status checks end.
        PaymentActivity next = open(order("order-after-cancel").putExtra(PaymentActivity.EXTRA_BINDING_ID, backend.addCard("oauth-1", "4111111111111111").id));
        ProcessingViewModel cancelled = new ViewModelProvider(activity).get(ProcessingViewModel.class);
        waitFor(() -> cancelled.state.getValue() instanceof ProcessingViewModel.State.Failure);
        assertPaid(payWithCvn(next));
    }

    // Play services' wallet says it can pay: the bind launch starts the wallet's payment request on the screen on show,
    // and the request's failure, which the wallet hands the screen as its result, reaches the caller.
    @Test
    @Config(shadows = PlayServicesInstalled.class)
    public void googlePayTheWalletOffersStartsItsPaymentRequestOnTheShownScreen() throws Exception {
        PaymentActivity activity = open(order("order-gpay"));
        java.util.concurrent.CompletableFuture<payment.kit.PaymentError> failed = new java.util.concurrent.CompletableFuture<>();
        f7.c_2.readyToPay = true;
        try {
            ((PaymentSheetController) activity.session.paymentService).getGooglePayLauncher().launch(null, new com.yandex.payment.sdk.ui.bind.BindGooglePayActivity$BindCallback() {
                @Override
                public void onSuccess(payment.kit.ChildSlab value) {
                }

                @Override
                public void onError(payment.kit.PaymentError error) {
                    failed.complete(error);
                }
            });
            waitFor(() -> activity.googlePayRequest != null);
        } finally {
            f7.c_2.readyToPay = false;
        }
        // Robolectric makes no pending result (createPendingResult is null): the wallet's failed request is handed on here.
        activity.onActivityResult(PaymentActivity.REQUEST_GOOGLE_PAY, j8.b_2.c, new Intent().putExtra("com.google.android.gms.common.api.AutoResolveHelper.status",
                new com.google.android.gms.common.api.Status(com.google.android.gms.common.api.CommonStatusCodes.API_NOT_CONNECTED)));
        waitFor(failed::isDone);
        assertEquals("Unknown error", failed.get().message);
    }

    // Opens the order with a saved card and pays it with the CVN typed on the pay screen, which pays once it is complete.
    private PaymentActivity payWithSavedCard(String paymentToken, String bindingId) throws Exception {
        return payWithCvn(open(order(paymentToken).putExtra(PaymentActivity.EXTRA_BINDING_ID, bindingId)));
    }

    // A short CVN leaves the pay button off; the complete one turns it on.
    private static PaymentActivity payWithCvn(PaymentActivity activity) {
        ((CvnView) activity.findViewById(R.id.cvn_view)).layout.getEditText().setText("12");
        assertFalse(activity.binding.payButton.button.isEnabled());
        ((CvnView) activity.findViewById(R.id.cvn_view)).layout.getEditText().setText("123");
        tap(activity.binding.payButton.button);
        return activity;
    }

    // The user's hand: only an enabled view on show is tapped.
    private static void tap(View view) {
        assertTrue(view.isEnabled() && view.isShown());
        view.performClick();
        idle();
    }

    // The system back, as the OS hands it to the screen.
    private static void pressBack(Activity activity) {
        activity.onBackPressed();
        idle();
    }

    private static Fragment waitForPage(PaymentActivity activity) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.webview_fragment) != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.webview_fragment);
    }

    // The processing page hands the paid order on to the result screen, whose button closes the screen with the payment done.
    private static void assertPaid(PaymentActivity activity) throws InterruptedException {
        waitFor(() -> current(activity) instanceof PaymentResultFragment);
        tap(activity.binding.payButton.button);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private Intent order(String paymentToken) {
        return new Intent(context, PaymentActivity.class).putExtra(PaymentGraph.EXTRA_MERCHANT, "merchant-1")
                .putExtra(PaymentActivity.EXTRA_PAYMENT_TOKEN, paymentToken).putExtra(PaymentActivity.EXTRA_AMOUNT, "100.00")
                .putExtra(PaymentActivity.EXTRA_CURRENCY, "RUB");
    }

    // Opens the screen and waits for the backend to start the order (the screens follow) or refuse it.
    private static PaymentActivity open(Intent intent) throws InterruptedException {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        for (int i = 0; i < 400 && current(activity) == null && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        return activity;
    }

    private static Fragment current(PaymentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
