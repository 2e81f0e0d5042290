/*
 * Constructing it runs PayerChecks.check on the payer; the object keeps no fields.
 */
package app.payment2;

import payment.PayerRequestSource;

import c0.PayerChecks;

import ii.Intrinsics;

import payment.kit.Payer;

public final class PayerRequest {
    public PayerRequest(Payer payer, PayerRequestSource payerSource) {
        Intrinsics.f("payer", payer);
        PayerChecks.check(payer);
    }
}
