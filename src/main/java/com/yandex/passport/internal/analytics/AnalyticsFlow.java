/*
 * Two lower-case constants, one for each branch; name() returns them exactly as spelled.
 */
package com.yandex.passport.internal.analytics;

/** The wizard's branch that the stateful reporter's events belong to. */
public enum AnalyticsFlow {
    authorization,
    registration
}
