/*
 * Declares two enum constants of type EventName; Enum.name() of each returns its identifier, for
 * example "regSuccess".
 */
package com.yandex.passport.internal.analytics;

public enum SmsRegistrationEvent implements EventName {
    phoneConfirmed,
    regSuccess
}
