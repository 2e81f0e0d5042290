/*
 * Receives a PaymentApi and can later release what it holds.
 */
package payment2;

import app.payments.PaymentApi;

public interface PaymentApiHolder {
    void release();

    void setPaymentApi(PaymentApi api);
}
