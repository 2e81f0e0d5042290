/*
 * Keys PaymentAuthArguments under "payment-arguments". Passing true makes it nullable, so an
 * absent entry reads as null instead of throwing.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.network.response.PaymentAuthArguments;

public final class PaymentAuthArgumentsKey extends TypedKey<PaymentAuthArguments> {
    public static final PaymentAuthArgumentsKey INSTANCE = new PaymentAuthArgumentsKey();

    public PaymentAuthArgumentsKey() {
        super("payment-arguments", true);
    }
}
