/*
 * Pairs the payment delegate with the analytics instance, so card handlers reach both through one
 * field; both are fixed at construction.
 */
package com.yandex.go.platform.js_api;

import app.api.PaymentApi;

import com.yandex.go.platform.analytics.PlatformAnalytics;

/**
 * The page's card calls: the payments delegate with the analytics they report to.
 */
public final class JsPaymentsBridge {
    public final PaymentApi paymentsDelegate;
    public final PlatformAnalytics analytics;

    public JsPaymentsBridge(PaymentApi paymentsDelegate, PlatformAnalytics analytics) {
        this.paymentsDelegate = paymentsDelegate;
        this.analytics = analytics;
    }
}
