/*
 * One-constant EventName enum; its authSuccess is a different type from
 * AuthSuccessEvent.authSuccess.
 */
package com.yandex.passport.internal.analytics;

public enum AuthSuccessStepEvent implements EventName {
    authSuccess
}
