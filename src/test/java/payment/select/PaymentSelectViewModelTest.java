/*
 * Tests the payment select view model's states. Each test builds the model on the test application
 * with a payment API proxy that fails on any call, then fills or loads its method list. It reads
 * what the model publishes to stateLiveData, or the selection it places in the shared
 * UiStateHolder. The cases are: full content for the select screen, a reduced list after
 * refreshMethods, direct selection of a lone saved card, one selection per method built by
 * PaymentMappers, and an empty content state when no methods load.
 */
package payment.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.async.LongEventValue;
import app.payment2.UiStateHolder;
import app.payments.PaymentApi;
import bindings.PaymentMethods;
import com.yandex.passport.common.util.PassportUtils;
import ixvolia.PaymentMappers;
import java.util.ArrayList;
import methods.MethodsAdapter;
import java.util.List;
import payment.kit.CardScheme;
import payment.kit.PaymentInfo;
import payment.kit.StoredCard;

@RunWith(RobolectricTestRunner.class)
public class PaymentSelectViewModelTest {

    @Test
    public void selectScreenShowsEveryMethodAndOnlyUnboundOnesInEditMode() {
        // No bank app among the methods, so the rows need no bank list from the payment API.
        PaymentApi api = (PaymentApi) Proxy.newProxyInstance(PaymentApi.class.getClassLoader(),
                new Class<?>[]{PaymentApi.class}, (proxy, method, args) -> {
                    throw new AssertionError(method.getName());
                });
        PaymentSelectViewModel viewModel = new PaymentSelectViewModel(RuntimeEnvironment.getApplication(), api,
                new Handler(Looper.getMainLooper()), null, null);
        PaymentInfo.Wallet wallet = new PaymentInfo.Wallet("w1");
        viewModel.methods.add(new PaymentInfo.Card("b1"));
        // Added in order: card b1 at row 0 and wallet w1 at row 1.
        viewModel.methods.add(wallet);

        // publishSelectState turns the method list into a content state with one row per method.
        viewModel.publishSelectState();
        PaymentSelectViewModel.ViewState.ContentState content =
                (PaymentSelectViewModel.ViewState.ContentState) viewModel.stateLiveData.getValue();
        assertEquals(2, content.selectData.size());
        // With no default option given, row 0 is selected and hasSelection is true.
        assertEquals(Integer.valueOf(0), content.selectedIndex);
        assertTrue(content.hasSelection);

        // refreshMethods publishes a methods state instead of a content state.
        viewModel.refreshMethods();
        PaymentSelectViewModel.ViewState.MethodsState methods =
                (PaymentSelectViewModel.ViewState.MethodsState) viewModel.stateLiveData.getValue();
        // One row remains: card b1 is left out and the wallet is kept.
        assertEquals(1, methods.selectData.size());
        // Each row of the methods state is a PaymentOption holding the method itself.
        assertEquals(wallet, ((MethodsAdapter.PaymentOption) methods.selectData.get(0)).method);
    }

    @Test
    public void singleSavedCardLeftIsSelectedWithoutAList() {
        PaymentApi api = (PaymentApi) Proxy.newProxyInstance(PaymentApi.class.getClassLoader(),
                new Class<?>[]{PaymentApi.class}, (proxy, method, args) -> {
                    throw new AssertionError(method.getName());
                });
        PaymentSelectViewModel viewModel = new PaymentSelectViewModel(RuntimeEnvironment.getApplication(), api,
                new Handler(Looper.getMainLooper()), null, null);
        PaymentInfo.CardPaymentInfo card = new PaymentInfo.CardPaymentInfo(new StoredCard("card-1"), CardScheme.Visa, "411111****1111", 1, null, List.of());
        // The card is the only method, so there is nothing to list.
        viewModel.methods.add(card);

        // With a single saved card, refreshMethods selects it directly instead of publishing a
        // list.
        viewModel.refreshMethods();

        // UiStateHolder.instance is a shared singleton, so the selection is checked there by
        // identity; later selections overwrite it.
        assertSame(card, UiStateHolder.instance.liveData.getValue());
    }

    @Test
    public void everyMethodTheListAddsIsSelectedWithItsOwnCode() {
        PaymentApi api = (PaymentApi) Proxy.newProxyInstance(PaymentApi.class.getClassLoader(),
                new Class<?>[]{PaymentApi.class}, (proxy, method, args) -> {
                    throw new AssertionError(method.getName());
                });
        PaymentSelectViewModel viewModel = new PaymentSelectViewModel(RuntimeEnvironment.getApplication(), api,
                new Handler(Looper.getMainLooper()), null, null);
        // The mapper turns an empty stored-card list and five true flags into exactly five
        // methods, as the five expected codes require.
        List<PaymentInfo> listed = PaymentMappers.invoke(new PaymentMethods(List.of(), true, true, true, true, true));
        List<Long> codes = new ArrayList<>();
        for (PaymentInfo method : listed) {
            // Each selection replaces the holder's value, so it is checked before the next one.
            viewModel.selectMethod(method, true);
            assertSame(method, UiStateHolder.instance.liveData.getValue());
            // resolveMethodRule builds the event for the method, and its method parameter is a
            // LongEventValue whose number is collected as the code.
            codes.add(((LongEventValue) PassportUtils.resolveMethodRule(method, true).params.get("method")).number);
        }
        // SBP, Google Pay, Tinkoff, Yandex, a new card.
        assertEquals(List.of(4L, 9L, 10L, 5L, 2L), codes);
    }

    @Test
    public void payerWithoutMethodsGetsAnEmptyListWithNothingSelected() {
        PaymentApi api = (PaymentApi) Proxy.newProxyInstance(PaymentApi.class.getClassLoader(),
                new Class<?>[]{PaymentApi.class}, (proxy, method, args) -> {
                    throw new AssertionError(method.getName());
                });
        PaymentSelectViewModel viewModel = new PaymentSelectViewModel(RuntimeEnvironment.getApplication(), api,
                new Handler(Looper.getMainLooper()), null, null);

        // The handler receives the loaded methods; an empty list still yields a content state.
        new MethodsLoadedHandler(viewModel).invoke(List.of());

        PaymentSelectViewModel.ViewState.ContentState content =
                (PaymentSelectViewModel.ViewState.ContentState) viewModel.stateLiveData.getValue();
        assertTrue(content.selectData.isEmpty());
        // With no rows the selected index is null, not 0.
        assertNull(content.selectedIndex);
    }
}
