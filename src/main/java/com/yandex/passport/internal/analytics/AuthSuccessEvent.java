/*
 * Holds one EventName constant, authSuccess, for a completed authentication.
 */
package com.yandex.passport.internal.analytics;

public enum AuthSuccessEvent implements EventName {
    authSuccess
}
