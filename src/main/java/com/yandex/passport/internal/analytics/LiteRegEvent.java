/*
 * Declares three enum constants of type EventName; Enum.name() of each returns its identifier, for
 * example "smsSent".
 */
package com.yandex.passport.internal.analytics;

public enum LiteRegEvent implements EventName {
    phoneConfirmed,
    smsSent,
    regSuccess
}
