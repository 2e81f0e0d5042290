package com.yandex.payment.sdk.ui.bind;

import payment2.PaymentBaseActivity;

/**
 * The payment module's screen for binding a new card.
 */
public final class BindCardActivity extends PaymentBaseActivity {
}
