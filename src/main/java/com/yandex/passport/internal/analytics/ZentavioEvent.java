/*
 * EventName constants that report(EventName) appends after the current screen, giving text such as
 * "<screen>.magicLinkSent".
 */
package com.yandex.passport.internal.analytics;

/**
 * Event names of the login steps whose constant spelling is the reported text.
 */
public enum ZentavioEvent implements EventName {
    authSmsSendingSuccess,
    regSmsSendingSuccess,
    magicLinkSent
}
