/*
 * Tests SbpBankViewModel and CardBindingPresenter against payment and binding services built as
 * java.lang.reflect.Proxy instances, so a lambda answers each service call in place. The view
 * model's proxy answers the installed-bank list with the given banks and answers the other-bank
 * list with an error. Each view-model test reads its result straight from stateLiveData and the
 * model's public fields. The binding test records every token the service receives and rejects
 * each one. It drains the main looper after each bind, so the rejection settles before the next
 * call.
 */
package payment.sbp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.async.Promises;
import app.card.bind.CardBindingPresenter;
import app.payment2.PaymentSession;
import app.payments.PaymentApi;
import bindings.BindingService;
import bindings.PaymentException;
import ixvolia.Callback;
import payment.kit.DeepLinkTarget;
import payment.kit.PaymentError;
import payment.kit.PaymentToken;

@RunWith(RobolectricTestRunner.class)
public class SbpBankViewModelTest {

    /**
     * sbpEnabled and the Robolectric application's "sbp" SharedPreferences go straight to the view
     * model. The session id "s1" and the Pay operation are the same for every test.
     */
    private static SbpBankViewModel viewModel(List<DeepLinkTarget> installed, List<DeepLinkTarget> other, boolean sbpEnabled) {
        // The bank lists come from the payment API's two list calls; nothing else of it may be reached.
        PaymentApi api = (PaymentApi) Proxy.newProxyInstance(PaymentApi.class.getClassLoader(),
                new Class<?>[]{PaymentApi.class}, (proxy, method, args) -> {
                    // The callback is read from the first argument before the method name is
                    // checked. The generic cast is unchecked, so nothing is verified at this line.
                    Callback<List<DeepLinkTarget>, PaymentError> callback = (Callback<List<DeepLinkTarget>, PaymentError>) args[0];
                    if (method.getName().equals("getInstalledBankList")) {
                        callback.onSuccess(installed);
                    } else if (method.getName().equals("getOtherBankList")) {
                        callback.onError(PaymentError.Factory.fromMessage("no list"));
                    } else {
                        // Any other PaymentApi method fails the test, with the method's name as
                        // the message.
                        throw new AssertionError(method.getName());
                    }
                    // Both list calls report through the callback, so the proxy itself returns
                    // null.
                    return null;
                });
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sbp", Context.MODE_PRIVATE);
        // The session shares the same api proxy as the view model and uses the token "payment:1".
        // Nulls fill the remaining constructor arguments.
        PaymentSession session = new PaymentSession(new PaymentToken("payment:1"), null, api, null, null);
        return new SbpBankViewModel(api, session, "s1", SbpOperation.Operation.Pay.instance, sbpEnabled, prefs, null);
    }

    @Test
    public void installedBanksAreListedWithTheFirstPreselected() {
        DeepLinkTarget bank = new DeepLinkTarget.UriTarget(Uri.parse("https://bank.test/icon"), "Bank", "bank1");
        // One installed bank and a null other list. loadInstalledBanks is expected to publish a
        // BankList with installed true, move step to 2 and preselect the first bank's "bank1".
        SbpBankViewModel model = viewModel(Collections.singletonList(bank), null, true);

        model.loadInstalledBanks();

        // The cast fails the test if the published state is anything but a BankList.
        SbpBankViewModel.BankListState.BankList state = (SbpBankViewModel.BankListState.BankList) model.stateLiveData.getValue();
        assertEquals(Collections.singletonList(bank), state.banks);
        assertTrue(state.installed);
        assertEquals(2, model.step);
        assertEquals("bank1", model.selectedBankName);
    }

    @Test
    public void withNoBankAnywhereAndSbpOffTheScreenShowsTheError() {
        // An empty installed list with SBP off, while the other-bank call answers with an error.
        // The test expects an Error state with the text "Bank applications not found" and
        // otherBanksFallback set.
        SbpBankViewModel model = viewModel(Collections.emptyList(), null, false);

        model.loadInstalledBanks();

        SbpBankViewModel.BankListState.Error state = (SbpBankViewModel.BankListState.Error) model.stateLiveData.getValue();
        assertEquals("Bank applications not found", state.error.message);
        assertTrue(model.otherBanksFallback);
    }

    @Test
    public void anSbpTokenIsBoundAgainAfterTheFirstBindingFailed() {
        List<Object> tokens = new ArrayList<>();
        // Every BindingService method records its first argument and returns a rejected promise
        // holding a PaymentException with "offline", so each bind fails.
        BindingService service = (BindingService) Proxy.newProxyInstance(BindingService.class.getClassLoader(),
                new Class<?>[]{BindingService.class}, (proxy, method, args) -> {
                    tokens.add(args[0]);
                    return Promises.rejected(new PaymentException(4, 1, null, null, "offline"));
                });
        CardBindingPresenter presenter = new CardBindingPresenter(null, service, null);
        // The callback ignores both outcomes. The test checks only what reached the service.
        SbpCallback callback = new SbpCallback() {
            @Override
            public void onSuccess(Object value) {
            }

            @Override
            public void onError(Object error) {
            }
        };

        presenter.bindSbpToken(callback, "token-1");
        // Idling lets the first rejection settle on the main looper, so the second bind starts
        // after a completed failure.
        shadowOf(Looper.getMainLooper()).idle();
        presenter.bindSbpToken(callback, "token-2");
        shadowOf(Looper.getMainLooper()).idle();

        // Both tokens reaching the service, in order, shows the failed first binding did not stop
        // the second.
        assertEquals(Arrays.asList("token-1", "token-2"), tokens);
    }
}
