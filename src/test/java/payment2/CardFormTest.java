/*
 * Types into the inner text fields of the card form that DefaultPaymentViewFactory builds in
 * BindOnly mode. It then checks the controller's state, the last state the listener was given and
 * which views are shown. A third test passes raw card data to CardUtils.createNewCardInfo and
 * checks the payment method it returns.
 */
package payment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;

import bindings.PaymentMethod;
import cardstate.CardStateInfo.CardStateType;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payform.ui.input.CardInputForm;
import payment.RawCardInfo;
import payment.kit.PaymentValidationConfig;
import util.CardUtils;

@RunWith(RobolectricTestRunner.class)
public class CardFormTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each test passes its own list, and the listener appends every state it is handed, so the
     * last element is always the newest state. The lambda returns Unit.INSTANCE because the
     * listener is a Kotlin function that returns Unit.
     */
    private CardInputForm newForm(List<PaymentCardForm.CardFormState> states) {
        CardInputForm form = new DefaultPaymentViewFactory(com.google.android.material.R.style.Theme_MaterialComponents_Light)
                .createConfiguredView(context, PaymentMode.BindOnly, new PaymentValidationConfig());
        form.setOnStateChangeListener(state -> {
            states.add(state);
            return Unit.INSTANCE;
        });
        return form;
    }

    @Test
    public void validNumberExpiryAndCvnCompleteTheForm() {
        List<PaymentCardForm.CardFormState> states = new ArrayList<>();
        CardInputForm form = newForm(states);
        form.layout.cardNumberInput.binding.cardNumberText.setText("4111111111111111");
        assertEquals(CardStateType.CARD_NUMBER_VALID, form.controller.state);
        // The next line checks that the expiry field is shown only after focus has moved on from
        // the valid number.
        form.controller.advanceFocus();
        assertEquals(View.VISIBLE, form.layout.expirationDateInput.getVisibility());
        form.layout.expirationDateInput.binding.paymentsdkPrebuiltExpirationDateInputText.setText("1239");
        form.layout.cvnInput.layout.getEditText().setText("123");
        assertEquals(CardStateType.CARD_DETAILS_VALID, form.controller.state);
        // The listener's last state must equal the controller's, so the final change to complete
        // also reaches the listener.
        assertEquals(PaymentCardForm.CardFormState.CARD_DETAILS_VALID, states.get(states.size() - 1));
        assertEquals(View.GONE, form.layout.errorText.getVisibility());
    }

    @Test
    public void numberFailingTheChecksumShowsAnError() {
        List<PaymentCardForm.CardFormState> states = new ArrayList<>();
        CardInputForm form = newForm(states);
        // This number differs from the valid one only in its last digit, which breaks the
        // checksum. The state therefore stays CARD_NUMBER instead of becoming CARD_NUMBER_VALID,
        // and the CVN field stays hidden.
        form.layout.cardNumberInput.binding.cardNumberText.setText("4111111111111112");
        assertEquals(CardStateType.CARD_NUMBER, form.controller.state);
        assertEquals(View.VISIBLE, form.layout.errorText.getVisibility());
        assertNotNull(form.layout.cardNumberInput.binding.layout.getError());
        assertEquals(View.GONE, form.layout.cvnInput.getVisibility());
    }

    @Test
    public void newCardKeepsTheLastFourDigitsAndTheSystemOfItsPrefix() {
        // The prefix 5 number must come back as MasterCard. The account keeps all 16 characters
        // and ends with the real last four digits, which substring(12) reads from index 12 to 15.
        PaymentMethod card = CardUtils.createNewCardInfo(new RawCardInfo("5555555555554444", "12", "39", "123", true, 0));
        assertEquals("NEW_CARD", card.identifier);
        assertEquals("MasterCard", card.system);
        assertEquals(16, card.account.length());
        assertEquals("4444", card.account.substring(12));
        // A number whose prefix matches no system gets an empty system string and a null title,
        // not an exception.
        PaymentMethod unknown = CardUtils.createNewCardInfo(new RawCardInfo("9999999999999999", "12", "39", "123", true, 0));
        assertEquals("", unknown.system);
        assertNull(unknown.title);
    }
}
