/*
 * The order of these constants is the parcel format AdditionalSettings reads and writes.
 */
package com.yandex.payment.sdk.model.data;

/**
 * How wide a payment screen stands on a large screen: a compact column or the full width.
 */
public enum LargeScreenWidth {
    COMPACT,
    FULL
}
