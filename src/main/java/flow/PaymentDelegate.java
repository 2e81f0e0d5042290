/*
 * Holds the pay screen's PersonalInfoView in a final field; it keeps the view itself, not a copy
 * of the form's values.
 */
package flow;

import com.yandex.payment.sdk.ui.view.PersonalInfoView;

/**
 * The pay screen's payer form, read again when an attempt fails so that a retry keeps it.
 */
public final class PaymentDelegate {
    public final PersonalInfoView personalInfoView;

    public PaymentDelegate(PersonalInfoView personalInfoView) {
        this.personalInfoView = personalInfoView;
    }
}
