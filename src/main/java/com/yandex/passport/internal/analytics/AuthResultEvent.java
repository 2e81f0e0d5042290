/*
 * Eight EventName constants naming authentication outcomes, from cookie-based success to captcha,
 * TOTP or other-account results.
 */
package com.yandex.passport.internal.analytics;

public enum AuthResultEvent implements EventName {
    authSuccessByCookie,
    authSuccess,
    captchaRequired,
    totpRequired,
    accountNotFound,
    liteRegistration,
    magicLinkSent,
    otherAccount;
}
