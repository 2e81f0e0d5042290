/*
 * Immutable holder passing the uid, client credentials and payment arguments as one value. The
 * constructor stores them as given, with no checks, so paymentAuthArguments simply stays null for
 * a request that is not a payment.
 */
package com.yandex.passport.internal.properties;

import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;

/**
 * What a client token is asked for: the account, the application's credentials and, for a payment,
 * the payment authorization arguments (null otherwise).
 */
public final class TokenProperties {
    public final Uid uid;
    public final ClientCredentials clientCredentials;
    public final PaymentAuthArguments paymentAuthArguments;

    public TokenProperties(Uid uid, ClientCredentials clientCredentials, PaymentAuthArguments paymentAuthArguments) {
        this.uid = uid;
        this.clientCredentials = clientCredentials;
        this.paymentAuthArguments = paymentAuthArguments;
    }
}
