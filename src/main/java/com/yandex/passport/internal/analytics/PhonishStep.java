/*
 * Five EventName constants for phonish steps, from lite registration to portal auth.
 */
package com.yandex.passport.internal.analytics;

public enum PhonishStep implements EventName {
    liteReg,
    phoneConfirmed,
    smsSent,
    callRequested,
    portalAuth;
}
