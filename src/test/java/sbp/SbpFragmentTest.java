package sbp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.AppInfo;
import app.payment.PaymentSheetController;
import app.payment2.CvnCallbackHolder;
import app.payment2.PaymentSession;
import auth.PassportConfig;
import backendstub.BankAppsBackend;
import backendstub.PaymentBackend;
import com.yandex.passport.internal.report.diary.DiaryProvider;
import com.yango.eats.R;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payment.kit.CardNetworks;
import payment.kit.ConsoleLoggingMode;
import payment.kit.Merchant;
import payment.kit.PaymentToken;
import payment.sbp.SbpBankViewModel;
import payment.sbp.SbpOperation;
import payment2.LightPaymentTheme;
import paymentfactory.PaymentFactory;
import paymentkit.CardFilter;
import paymentkit.ColorScheme;
import paymentkit.Environment;
import paymentkit.PaymentPayer;
import paymentmodule.PaymentArguments;
import paymentsettings.PaymentSettings;

@RunWith(RobolectricTestRunner.class)
public class SbpFragmentTest {
    private final PaymentBackend backend = new PaymentBackend();
    private final BankAppsBackend banks = new BankAppsBackend();

    @After
    public void tearDown() {
        System.clearProperty(PassportConfig.BANK_APPS_URL);
        backend.stop();
        banks.stop();
    }

    @Test
    public void bankAppThatDoesNotOpenClearsTheListAndAsksForAnotherBank() throws Exception {
        SbpBankViewModel model = open(true);
        model.selectedBankName = "bank1";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bank1://pay?id=1"));
        // The bank's redirect, as the model posts it once a bank is chosen.
        model.browserIntentLiveData.k(intent);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, opened.size());
        assertSame(intent, opened.get(0));
        assertSame(SbpBankViewModel.BankListState.Empty.instance, model.stateLiveData.getValue());
        assertEquals(R.string.paymentsdk_sbp_another_bank,
                ((SbpBankViewModel.BankListEffect.ShowMessage) model.effectLiveData.getValue()).messageRes);
        assertTrue(model.selectionPending);
    }

    @Test
    public void withSbpOffABankAppThatDoesNotOpenIsAnError() throws Exception {
        SbpBankViewModel model = open(false);
        model.browserIntentLiveData.k(new Intent(Intent.ACTION_VIEW, Uri.parse("bank1://pay?id=1")));
        shadowOf(Looper.getMainLooper()).idle();

        SbpBankViewModel.BankListState.Error state = (SbpBankViewModel.BankListState.Error) model.stateLiveData.getValue();
        assertEquals("Error starting bank app", state.error.message);
        assertFalse(model.selectionPending);
    }

    private final List<Intent> opened = new ArrayList<>();

    private SbpBankViewModel open(boolean sbpEnabled) throws Exception {
        System.setProperty(PassportConfig.BANK_APPS_URL, banks.start());
        PaymentSheetController sheet = sheet(backend.start());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.PaymentsdkYaTheme_Payments_Light);
        // The host makes the bank choice's model over its payment sheet; the screen finds it.
        SbpBankViewModel model = new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                PaymentSession session = new PaymentSession(new PaymentToken("payment:1"), null, sheet, null, null);
                return (T) new SbpBankViewModel(sheet, session, "s1", SbpOperation.Operation.Pay.instance, sbpEnabled,
                        activity.getSharedPreferences("sbp", Context.MODE_PRIVATE), null);
            }
        }).get(SbpBankViewModel.class);
        SbpFragment fragment = new SbpFragment();
        fragment.callbacks = (SbpFragment.Callbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SbpFragment.Callbacks.class}, (proxy, method, args) -> {
                    if (method.getName().equals("handleBrowserIntent")) {
                        opened.add((Intent) args[0]);
                        return false;
                    }
                    return null;
                });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertSame(model, fragment.viewModel);
        // The bank list (empty at the stand-in) loads first.
        for (int i = 0; i < 400 && model.stateLiveData.getValue() instanceof SbpBankViewModel.BankListState.Loading; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return model;
    }

    private static PaymentSheetController sheet(String baseUrl) {
        PaymentSettings settings = new PaymentSettings(new AppInfo("FoodApp", "1.0", "1", "release", null, "maker", "model"), new ArrayList<>(), new CardFilter(), new CardNetworks(List.of("VISA")), new LightPaymentTheme(), false, true, true, false, "label", "hint", "tag", 0);
        DiaryProvider factory = new DiaryProvider(new PaymentArguments(settings, new ColorScheme()),
                () -> new PaymentFactory(RuntimeEnvironment.getApplication(), new Environment(baseUrl), ConsoleLoggingMode.DISABLED, 1),
                () -> new PaymentPayer("oauth-1", "uid-1", "payer@example.test"),
                () -> new Merchant("service-1"),
                () -> new CvnCallbackHolder());
        return (PaymentSheetController) factory.get();
    }
}
