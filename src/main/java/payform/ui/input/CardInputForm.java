/*
 * Builds the card form's child views in code, adds them in display order and wraps them in a
 * CardFormBinding, which the other methods use to reach the inputs. The controller must be set
 * before setOnStateChangeListener, clearInput or either card listener setter runs, because each of
 * them dereferences it. Listeners are forwarded to controller fields rather than kept here, and
 * getMode returns the mode field as it is.
 */
package payform.ui.input;

import android.content.Context;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import app.cards.form.CardFormController;
import cardstate.CardStateInfo.CardStateType;
import com.yandex.payment.sdk.ui.view.card.CardNumberInput;
import com.yandex.payment.sdk.ui.view.card.CvnInput;
import com.yandex.payment.sdk.ui.view.card.ExpirationDateInput;
import databinding.CardFormBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import payment.kit.CardScheme;
import payment2.CardInputView;
import payment2.PaymentMode;

/**
 * The card entry form: number, expiration date and CVN with the scanner button and the error
 * text. Its controller (set by the view factory) moves it between the form states.
 */
public class CardInputForm extends InputFormView implements CardInputView {
    public final CardFormBinding layout;
    public CardFormController controller;
    public PaymentMode mode;

    public CardInputForm(Context context) {
        super(context);
        CardNumberInput cardNumberInput = new CardNumberInput(context, null);
        ExpirationDateInput expirationDateInput = new ExpirationDateInput(context, null);
        CvnInput cvnInput = new CvnInput(context, null);
        View cardScanner = new View(context);
        View numberToDateSpace = new Space(context);
        View dateToCvnSpace = new Space(context);
        TextView errorText = new TextView(context);
        errorText.setVisibility(GONE);
        // The form opens on number entry: the detail fields show once a valid number is in.
        expirationDateInput.setVisibility(GONE);
        cvnInput.setVisibility(GONE);
        numberToDateSpace.setVisibility(GONE);
        dateToCvnSpace.setVisibility(GONE);
        // The add order sets the on-screen order. CardFormBinding receives the same views in its
        // own order, with the scanner after the CVN input, so any change to the children must
        // update both lists.
        addView(cardNumberInput);
        addView(cardScanner);
        addView(numberToDateSpace);
        addView(expirationDateInput);
        addView(dateToCvnSpace);
        addView(cvnInput);
        addView(errorText);
        this.layout = new CardFormBinding(this, cardNumberInput, expirationDateInput, cvnInput, cardScanner,
                numberToDateSpace, dateToCvnSpace, errorText);
    }

    /** Puts the cursor into the card number. */
    public final void focus() {
        // Focus goes to the inner text field of the number input rather than to the input view
        // itself.
        this.layout.cardNumberInput.binding.cardNumberText.requestFocus();
    }

    @Override
    public PaymentMode getMode() {
        return this.mode;
    }

    @Override
    public void setOnStateChangeListener(Function1<? super CardFormState, Unit> listener) {
        // A null listener clears the controller's hook. Otherwise the old state is ignored and the
        // new state, which must be a CardStateType, is converted to CardFormState by constant
        // name, so both enums must share their constant names or valueOf throws
        // IllegalArgumentException.
        this.controller.focusChangeListener = listener == null ? null
                : (oldState, newState) -> listener.invoke(CardFormState.valueOf(((CardStateType) newState).name()));
    }

    /** Checks every field and shows the errors of those that fail. */
    @Override
    public void validateInput() {
        // The three fields are checked in the order number, date, CVN, each through its own
        // method, and none of the calls depends on the current form state.
        this.layout.cardNumberInput.a(true);
        this.layout.expirationDateInput.updateState(false, true);
        this.layout.cvnInput.b(true);
    }

    @Override
    public void clearInput() {
        // The number input goes back to its FULL state and the three texts are emptied before the
        // controller moves to CARD_NUMBER, so that transition runs against empty fields.
        this.layout.cardNumberInput.setState(CardNumberInput.State.FULL);
        this.layout.cardNumberInput.binding.cardNumberText.setText("");
        this.layout.expirationDateInput.binding.paymentsdkPrebuiltExpirationDateInputText.setText("");
        this.layout.cvnInput.layout.getEditText().setText("");
        this.controller.transitionTo(CardStateType.CARD_NUMBER);
    }

    /** Hears the number, formatted, each time a valid one is entered. */
    @Override
    public void setMaskedCardNumberListener(Function1<? super String, Unit> listener) {
        // Replaces whatever the controller held in errorListener, and passing null clears it.
        this.controller.errorListener = listener;
    }

    @Override
    public void setCardPaymentSystemListener(Function1<? super CardScheme, Unit> listener) {
        // Replaces the controller's previous scheme listener, and passing null clears it.
        this.controller.cardTypeListener = listener;
    }
}
