/*
 * Enumerates analytics event names for authentication: success, challenge and error steps,
 * registration, social, phone and login-restore flows.
 */
package com.yandex.passport.internal.analytics;

public enum AuthEvent implements EventName {
    authSuccess,
    captchaRequired,
    totpRequired,
    passwordWithError,
    registrationPhoneConfirmed,
    registrationSmsSent,
    registrationCallRequested,
    password,
    liteRegistration,
    magicLinkSent,
    social,
    phone,
    registration,
    restoreLogin
}
