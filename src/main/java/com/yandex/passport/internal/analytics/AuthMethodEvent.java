/*
 * Six EventName constants naming auth-method outcomes, such as password or error.
 */
package com.yandex.passport.internal.analytics;

public enum AuthMethodEvent implements EventName {
    password,
    accountNotFound,
    liteRegistration,
    error,
    magicLinkSent,
    smsSendingSuccess;
}
