/*
 * Maps a card number to a payment system: CardType.fromNumber picks the card type from the number
 * and PaymentSystem.of converts that type's family.
 */
package com.yandex.passport.internal.methods.requester;

import bindings.CardType;
import payment.PaymentSystem;

/**
 * The logger that the payment web view hands to the SSL error handler library; f tells the payment
 * system of a card number by its prefix.
 */
public final class e_2 {
    public static PaymentSystem f(String cardNumber) {
        return PaymentSystem.of(CardType.Companion.fromNumber(cardNumber).family);
    }
}
