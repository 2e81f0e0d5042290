/*
 * Turns each login validation result into screen changes on the choose-login fragment. The error
 * text is hidden on every update. The result's ordinal then picks the indicator status: 0
 * indeterminate, 1 progress, 2 valid, 3 indeterminate plus a shown error message. A valid result
 * also moves on when the fragment reports a pending next step. Only caseId 0 does anything; other
 * values return without effect.
 */
package com.yandex.passport.internal.ui.domik.chooselogin;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.yandex.passport.internal.interaction.LoginValidationInteraction;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.widget.LoginValidationIndicator;

import util.EnumOrdinals;

import runtime.Checks;

// Shared LiveData observer; caseId selects which fragment's state it handles.
public final class ChooseLoginObserver implements Observer {
    /**
     * Selects the branch: 0 login validation (the payment screens' kinds stand in
     * PaymentScreensObserver). The fragment must be of the matching type or the cast fails.
     */
    public final int caseId;
    /**
     * It is cast to ChooseLoginContract in case 0 and must be of that type.
     */
    public final Fragment fragment;

    public ChooseLoginObserver(int i, Fragment fragment) {
        this.caseId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // This switch has only case 0, so an observer built with any other caseId ignores every
        // value.
        switch (this.caseId) {
            case 0:
                ChooseLoginContract contract = (ChooseLoginContract) this.fragment;
                LoginValidationInteraction.ValidateLoginContainer state = (LoginValidationInteraction.ValidateLoginContainer) obj;
                int i = ChooseLoginContract.REQUEST_CODE;
                Checks.checkParameter("this$0", contract);
                // 4 is View.INVISIBLE. Hiding first means an error from an earlier result
                // disappears unless this result is ordinal 3.
                contract.textError.setVisibility(4);
                // The observed value must be non-null; it is checked before its result field is
                // read.
                Checks.checkNotNull(state);
                // Worked mapping: ordinal 0 gives INDETERMINATE, 1 gives PROGRESS, 2 gives VALID
                // and may proceed, 3 gives INDETERMINATE with the error shown, and any higher
                // ordinal changes only the hidden error text.
                int ordinal = EnumOrdinals.ordinal(state.result);
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        LoginValidationIndicator indicator = contract.getIndicatorLoginValidation();
                        // A missing indicator fails here instead of the status update being
                        // skipped.
                        if (indicator == null) {
                            Checks.throwUninitialized("indicatorLoginValidation");
                            throw null;
                        }
                        // updateStatus receives both the current and the new status.
                        indicator.updateStatus(indicator.status, LoginValidationIndicator.Status.PROGRESS);
                    } else if (ordinal != 2) {
                        if (ordinal == 3) {
                            LoginValidationIndicator indicator2 = contract.getIndicatorLoginValidation();
                            if (indicator2 == null) {
                                Checks.throwUninitialized("indicatorLoginValidation");
                                throw null;
                            }
                            indicator2.updateStatus(indicator2.status, LoginValidationIndicator.Status.INDETERMINATE);
                            // 0 is View.VISIBLE; only this branch undoes the hiding done at the
                            // top.
                            contract.textError.setVisibility(0);
                            // The validation error code becomes a user-facing message through the
                            // view model's error mapper.
                            contract.textError.setText(((DomikBaseViewModel) contract.viewModel).getErrorMapper().resolveMessage(state.validationError));
                            View view = contract.textError;
                            if (view != null) {
                                // 64 is the accessibility-focus action and 32768 the
                                // accessibility-focused event type, so a screen reader moves to
                                // the error and reads it.
                                view.performAccessibilityAction(64, null);
                            }
                            if (view != null) {
                                view.sendAccessibilityEvent(32768);
                            }
                        }
                    } else {
                        LoginValidationIndicator indicator3 = contract.getIndicatorLoginValidation();
                        if (indicator3 == null) {
                            Checks.throwUninitialized("indicatorLoginValidation");
                            throw null;
                        }
                        indicator3.updateStatus(indicator3.status, LoginValidationIndicator.Status.VALID);
                        // Only a valid result can call proceedToNext, and only while
                        // isNextPending() returns true; a valid result with no pending step just
                        // shows the VALID status.
                        if (contract.isNextPending()) {
                            contract.proceedToNext();
                        }
                    }
                } else {
                    LoginValidationIndicator indicator4 = contract.getIndicatorLoginValidation();
                    if (indicator4 == null) {
                        Checks.throwUninitialized("indicatorLoginValidation");
                        throw null;
                    }
                    indicator4.updateStatus(indicator4.status, LoginValidationIndicator.Status.INDETERMINATE);
                }
                return;
        }
    }
}
