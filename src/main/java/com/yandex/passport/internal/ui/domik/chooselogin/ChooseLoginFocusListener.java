/*
 * One focus listener class serves three different views; caseId picks the branch and target is
 * cast to the matching type. Case 0 tints the login field red only when it loses focus while its
 * error text is visible. Case 1 reports an analytics event on every focus change and validates the
 * email view on blur. Any other caseId forwards a focus event to the expiration date input's
 * listener and updates its state on blur. If target does not match the branch, the cast throws
 * ClassCastException.
 */
package com.yandex.passport.internal.ui.domik.chooselogin;

import android.view.View;

import bindings.AnalyticsEvents;

import app.cards.form.CardInputEvent;

import com.yandex.passport.R;
import com.yandex.payment.sdk.ui.view.EmailView;
import com.yandex.payment.sdk.ui.view.card.ExpirationDateInput;

import androidx.appcompat.content.res.AppCompatResources;

import runtime.Checks;

// Shared focus listener; caseId selects which view it handles.
public final class ChooseLoginFocusListener implements View.OnFocusChangeListener {
    public final int caseId;
    public final Object target;

    public ChooseLoginFocusListener(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.caseId) {
            case 0:
                ChooseLoginContract contract = (ChooseLoginContract) this.target;
                int i = ChooseLoginContract.REQUEST_CODE;
                Checks.checkParameter("this$0", contract);
                // 0 is View.VISIBLE. Gaining focus, or having no visible error, removes the tint;
                // the red tint is set only when focus is lost and the error text is showing.
                if (z || contract.textError.getVisibility() != 0) {
                    contract.getLoginInput().setSupportBackgroundTintList(null);
                    return;
                } else {
                    contract.getLoginInput().setSupportBackgroundTintList(AppCompatResources.getColorStateList(contract.f0(), R.color.passport_tint_edittext_error));
                    return;
                }
            case 1:
                EmailView emailView = (EmailView) this.target;
                int i2 = EmailView.DEFAULT_VALUE;
                Checks.checkParameter("this$0", emailView);
                AnalyticsEvents.Companion.getClass();
                AnalyticsEvents.EventFactory.fieldFocusChanged(4, z, 0).report();
                if (!z) {
                    // Validation runs only when focus leaves the field (z false); gaining focus
                    // only reports the event.
                    emailView.validate(true);
                    return;
                }
                return;
            // Every caseId other than 0 and 1 lands here, so any such target must be an
            // ExpirationDateInput.
            default:
                ExpirationDateInput expirationDateInput = (ExpirationDateInput) this.target;
                int i3 = ExpirationDateInput.CODE;
                Checks.checkParameter("this$0", expirationDateInput);
                // The listener hears about every focus change, both gain and loss, before the
                // blur-only state update below.
                expirationDateInput.inputListener.invoke(new CardInputEvent.FocusChangeEvent(z, 2));
                if (!z) {
                    expirationDateInput.updateState(false, true);
                    return;
                }
                return;
        }
    }
}
