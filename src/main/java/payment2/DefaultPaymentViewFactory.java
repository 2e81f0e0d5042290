/*
 * Builds payment input views styled with a theme resource fixed at construction. createView wraps
 * the context in that theme and returns a bare InputFormView. createConfiguredView also turns a
 * validation config into card rules and gives the form a controller over its layout. It routes
 * card number, expiry and CVN input events, plus form state changes, into one FormEventAnalytics
 * created for the given mode.
 */
package payment2;

import android.content.Context;
import android.view.ContextThemeWrapper;

import app.cards.form.CardFormController;
import app.cards.form.EventSink;
import app.cards.form.EventSinkSecond;
import app.cards.form.EventSinkThird;
import app.pelledex.ViewExtensionsKt;
import bindings.CardValidators;
import ii.l_2;
import payform.ui.input.CardInputForm;
import payform.ui.input.FormEventAnalytics;
import payform.ui.input.InputFormView;
import payment.kit.PaymentValidationConfig;

public final class DefaultPaymentViewFactory implements PaymentViewFactory {
    public final int themeResId;

    public DefaultPaymentViewFactory(int themeResId) {
        this.themeResId = themeResId;
    }

    @Override
    public final InputFormView createView(Context context) {
        // ContextThemeWrapper applies themeResId to the created view without changing the caller's
        // context.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, this.themeResId);
        return new InputFormView(wrapper);
    }

    public final CardInputForm createConfiguredView(Context context, PaymentMode mode, PaymentValidationConfig paymentValidationConfig) {
        l_2.f("validationConfig", paymentValidationConfig);
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, this.themeResId);
        CardInputForm inputForm = new CardInputForm(wrapper);
        CardValidators cardValidationRules = ViewExtensionsKt.toValidationRules(paymentValidationConfig);
        // The controller must exist before the listeners below can be attached to its inputs.
        CardFormController controller = new CardFormController(inputForm.layout, cardValidationRules);
        inputForm.controller = controller;
        // One analytics object per form is shared by all three inputs and the state listener, so
        // it sees events from the whole form.
        FormEventAnalytics formEventAnalytics = new FormEventAnalytics(mode);
        controller.cardNumberInput.setInputEventListener(new EventSink(formEventAnalytics));
        controller.expirationDateInput.setInputEventListener(new EventSinkSecond(formEventAnalytics));
        controller.cvnInput.setInputEventListener(new EventSinkThird(formEventAnalytics));
        controller.stateListener = formEventAnalytics;
        inputForm.mode = mode;
        return inputForm;
    }
}
