/*
 * Three upgrade status constants, CACHED, ACTUAL and RELEVANCE_CHECK, with no fields.
 */
package com.yandex.passport.internal.upgrader;

public enum UpgradeStatus {
    CACHED,
    ACTUAL,
    RELEVANCE_CHECK
}
