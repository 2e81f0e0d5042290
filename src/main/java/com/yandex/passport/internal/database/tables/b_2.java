/*
 * Has two static, non-final fields, j and k, each null until assigned and then holding the last
 * value written.
 */
package com.yandex.passport.internal.database.tables;

import kotlin.Pair;

/**
 * Holds the first payment token that a payment screen starts with, and with it the pair of its
 * callbacks holder and result store (app.payment2.PaymentSession, payment.sbp.SbpBankViewModel).
 */
public final class b_2 {
    public static String j;
    public static Pair k;
}
