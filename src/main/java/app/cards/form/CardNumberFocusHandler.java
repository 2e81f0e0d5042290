/*
 * Runs when the card number input signals focus. Instead of acting at once, it posts a
 * FocusRunnable carrying the input and controller to a Handler on the main looper, so that work
 * runs on a later main-thread pass after this callback returns.
 */
package app.cards.form;

import android.os.Handler;
import android.os.Looper;

import com.yandex.payment.sdk.ui.view.card.CardNumberInput;

import tasks.FocusRunnable;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CardNumberFocusHandler extends Lambda implements Function0 {
    public final CardNumberInput input;
    public final CardFormController controller;

    public CardNumberFocusHandler(CardNumberInput input, CardFormController controller) {
        super(0);
        this.input = input;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        new Handler(Looper.getMainLooper()).post(new FocusRunnable(4, this.input, this.controller));
        return Unit.INSTANCE;
    }
}
