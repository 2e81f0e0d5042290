/*
 * Five EventName constants covering account suggestions, neophonish login and sent SMS.
 */
package com.yandex.passport.internal.analytics;

public enum ZentavioAnalyticsEvent implements EventName {
    suggestionIsEmpty,
    notMyAccount,
    suggestionSelected,
    successNeoPhonishAuth,
    smsSent
}
