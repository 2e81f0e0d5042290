/*
 * Drives a card entry form that starts with only the number field. Once the number is valid, it
 * collapses that field and reveals the expiration date and CVN fields. The constructor attaches
 * validators and handler objects to the three inputs. Those handlers call back into transitionTo,
 * advanceFocus, updateCompletionState and updateErrorText, which all read or change the shared
 * state field. Outside code observes the form through the four listener fields, and each one is
 * checked for null before it is invoked.
 */
package app.cards.form;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import com.yandex.passport.internal.push.NextButtonClickListener;
import com.yandex.payment.sdk.ui.view.card.CardNumberInput;
import com.yandex.payment.sdk.ui.view.card.CvnInput;
import com.yandex.payment.sdk.ui.view.card.ExpirationDateInput;
import com.yango.eats.R;

import databinding.CardFormBinding;

import bindings.CardValidators;

import keyboard.KeyboardUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import payment.kit.CardScheme;

import kotlin.Unit;

import cardstate.CardStateInfo.CardStateType;

public final class CardFormController {
    public final CardFormBinding binding;
    public final CardNumberInput cardNumberInput;
    public Function1<? super CardScheme, Unit> cardTypeListener;
    public Function1<? super String, Unit> errorListener;
    public Function2<? super CardStateType, ? super CardStateType, Unit> focusChangeListener;
    public final ExpirationDateInput expirationDateInput;
    public boolean hasValidNumber;
    public Function1<? super CardInputEvent, Unit> stateListener;
    /**
     * Current form step, starting at CARD_NUMBER; transitionTo compares against it so that a
     * transition to the same state does nothing.
     */
    public CardStateType state;
    public final CvnInput cvnInput;

    /**
     * Each input gets its validator from the bundle plus handlers that hold this controller, so
     * input events flow back into the methods below. The card scanner view is set to GONE (8) but
     * still gets a click listener.
     */
    public CardFormController(CardFormBinding binding2, CardValidators validators) {
        this.binding = binding2;
        this.state = CardStateType.CARD_NUMBER;
        CardNumberInput numberInput = this.binding.cardNumberInput;
        this.cardNumberInput = numberInput;
        ExpirationDateInput dateInput = this.binding.expirationDateInput;
        this.expirationDateInput = dateInput;
        CvnInput cvn = this.binding.cvnInput;
        this.cvnInput = cvn;
        View cardScanner = this.binding.cardScanner;
        this.cardNumberInput.setValidator(validators.cardNumberValidator);
        this.cardNumberInput.setOnFinish(new CardNumberValidityHandler(this));
        this.cardNumberInput.setOnCardTypeChangedListener(new CardTypeChangeHandler(this));
        this.cardNumberInput.setOnFocus(new CardNumberFocusHandler(this.cardNumberInput, this));
        this.cardNumberInput.setOnError(new CardNumberErrorHandler(this));
        this.cardNumberInput.setOnKeyboardAction(new CardNumberKeyboardHandler(this));
        this.expirationDateInput.setValidator(validators.expirationDateValidator);
        this.expirationDateInput.setCallback(new ExpirationDateCallback(this));
        this.expirationDateInput.setOnError(new ExpirationDateErrorHandler(this));
        this.expirationDateInput.setOnKeyboardAction(new ExpirationDateKeyboardHandler(this));
        this.cvnInput.setValidator(validators.cvnValidator);
        this.cvnInput.setCallback(new CvnCallback(this));
        this.cvnInput.setOnError(new CvnErrorHandler(this));
        cardScanner.setVisibility(8);
        cardScanner.setOnClickListener(new NextButtonClickListener(13, this));
    }

    /**
     * Collapsing runs only when moving from CARD_NUMBER or CARD_NUMBER_VALID to CARD_DETAILS or
     * CARD_DETAILS_VALID. Expanding runs only when the new state is neither details state and the
     * old one is neither number state. Example: CARD_NUMBER_VALID to CARD_DETAILS sets both flags
     * true and collapses, while CARD_DETAILS to CARD_DETAILS_VALID sets only isBottomLineVisible,
     * so neither branch runs and only the listener fires.
     */
    public final void transitionTo(CardStateType newState) {
        CardStateType oldState = this.state;
        if (newState != oldState) {
            boolean expand = false;
            boolean isBottomLineVisible = newState == CardStateType.CARD_DETAILS || newState == CardStateType.CARD_DETAILS_VALID;
            if (oldState == CardStateType.CARD_NUMBER || oldState == CardStateType.CARD_NUMBER_VALID) {
                expand = true;
            }
            if (isBottomLineVisible && expand) {
                // The details fields are shown before the number field shrinks from its current
                // width to the collapsed dimension. Each animation frame goes to
                // AccountSlabBindAction, and CollapseAnimatorListener applies the final width when
                // the animation ends.
                setDetailsVisible(true);
                int collapseWidth = this.binding.root.getResources()
                        .getDimensionPixelSize(R.dimen.paymentsdk_prebuilt_card_number_input_collapsed_width);
                ValueAnimator animator = ValueAnimator.ofInt(this.binding.cardNumberInput.getWidth(), collapseWidth);
                int duration = this.binding.root.getResources()
                        .getInteger(R.integer.paymentsdk_prebuilt_card_number_animation_duration);
                animator.setDuration((long) duration);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new AccountSlabBindAction(this));
                animator.start();
                animator.addListener(new CollapseAnimatorListener(this));
                // Focus leaves the number text for the first details field still needing input:
                // the CVN if the date is already valid, otherwise the date field, with the soft
                // keyboard raised for it.
                this.cardNumberInput.binding.cardNumberText.clearFocus();
                if (this.expirationDateInput.isValid()) {
                    this.cvnInput.requestInputFocus();
                } else {
                    this.expirationDateInput.requestFocus();
                    EditText expirationDateText = this.expirationDateInput.binding.paymentsdkPrebuiltExpirationDateInputText;
                    KeyboardUtils.showKeyboard(expirationDateText);
                }
            } else if (!isBottomLineVisible && !expand) {
                setDetailsVisible(false);
                // The number input returns to FULL before the expansion starts, whereas MASKED is
                // applied only after a collapse has finished.
                this.binding.cardNumberInput.setState(CardNumberInput.State.FULL);
                int fullWidth = this.binding.root.getResources()
                        .getDimensionPixelSize(R.dimen.paymentsdk_prebuilt_card_number_input_expanded_width);
                ValueAnimator animator2 = ValueAnimator.ofInt(this.binding.cardNumberInput.getWidth(), fullWidth);
                int duration2 = this.binding.root.getResources()
                        .getInteger(R.integer.paymentsdk_prebuilt_card_number_animation_duration);
                animator2.setDuration((long) duration2);
                animator2.setInterpolator(new DecelerateInterpolator());
                animator2.addUpdateListener(new AccountSlabBindAction(this));
                animator2.start();
                animator2.addListener(new ExpandAnimatorListener(this));
            }
            // The listener runs while this.state still holds the old value, and the field is
            // updated only after it returns.
            Function2<? super CardStateType, ? super CardStateType, Unit> listener2 = this.focusChangeListener;
            if (listener2 != null) {
                listener2.invoke(oldState, newState);
            }
            this.state = newState;
        }
    }

    /**
     * Switches the date input, the CVN input and both spacers together between VISIBLE (0) and
     * GONE (8), so the spacers never stay visible around hidden fields.
     */
    public final void setDetailsVisible(boolean isVisible) {
        View expirationDateInput2 = this.binding.expirationDateInput;
        expirationDateInput2.setVisibility(isVisible ? 0 : 8);
        View cvnInput2 = this.binding.cvnInput;
        cvnInput2.setVisibility(isVisible ? 0 : 8);
        View expirationDateToCvnSpace = this.binding.expirationDateToCvnSpace;
        expirationDateToCvnSpace.setVisibility(isVisible ? 0 : 8);
        View cardNumberToExpirationDateSpace = this.binding.cardNumberToExpirationDateSpace;
        cardNumberToExpirationDateSpace.setVisibility(isVisible ? 0 : 8);
    }

    /**
     * Acts only in CARD_NUMBER_VALID. If the date and CVN already pass, it goes straight to
     * CARD_DETAILS_VALID and focuses the CVN. Otherwise it goes to CARD_DETAILS, where
     * transitionTo picks the field to focus.
     */
    public final void advanceFocus() {
        if (this.state == CardStateType.CARD_NUMBER_VALID) {
            if (this.expirationDateInput.isValid() && this.cvnInput.getValidationError() == null) {
                transitionTo(CardStateType.CARD_DETAILS_VALID);
                this.cvnInput.requestInputFocus();
                return;
            }
            transitionTo(CardStateType.CARD_DETAILS);
        }
    }

    /**
     * Any invalid number, invalid date or CVN error yields CARD_DETAILS; only when all three pass
     * is the result CARD_DETAILS_VALID.
     */
    public static final void updateCompletionState(CardFormController controller) {
        controller.transitionTo((!controller.cardNumberInput.isValid || !controller.expirationDateInput.isValid() || controller.cvnInput.getValidationError() != null) ? CardStateType.CARD_DETAILS : CardStateType.CARD_DETAILS_VALID);
    }

    /**
     * A null error hides the text view and a non-null one shows it. Visibility changes only when
     * it differs from the current value, but the text is replaced on every call.
     */
    public static final void updateErrorText(CardFormController controller, String error) {
        boolean shouldBeVisible = error != null;
        TextView errorText = controller.binding.errorText;
        boolean isVisible = errorText.getVisibility() == 0;
        if (isVisible != shouldBeVisible) {
            errorText.setVisibility(shouldBeVisible ? 0 : 8);
        }
        errorText.setText(error);
    }
}
