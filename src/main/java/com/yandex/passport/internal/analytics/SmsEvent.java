/*
 * A single EventName constant for the SMS code step.
 */
package com.yandex.passport.internal.analytics;

/**
 * Event names of the SMS code step whose constant spelling is the reported text.
 */
public enum SmsEvent implements EventName {
    smsSendingSuccess
}
