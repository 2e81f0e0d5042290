package app.payment2;

import bindings.PayerSource;

import c0.PayerChecks;

import ii.Intrinsics;

import payment.kit.PayerInfo;

/**
 * Only validates the payer; nothing is stored.
 */
public final class PayerRequest {
    public PayerRequest(PayerInfo payer, PayerSource payerSource) {
        Intrinsics.f("payer", payer);
        PayerChecks.check(payer);
    }
}
