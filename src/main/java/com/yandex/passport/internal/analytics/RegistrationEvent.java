/*
 * Two constants, usernameInput and regSuccess, each an EventName.
 */
package com.yandex.passport.internal.analytics;

/**
 * Registration event names. Renaming a constant changes the event name that gets reported.
 */
public enum RegistrationEvent implements EventName {
    usernameInput,
    regSuccess;
}
