/*
 * Two EventName constants: username entry and successful phonish authentication.
 */
package com.yandex.passport.internal.analytics;

public enum UsernameAuthEvent implements EventName {
    username,
    successPhonishAuth;
}
