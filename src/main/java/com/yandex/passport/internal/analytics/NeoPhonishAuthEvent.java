/*
 * Single EventName constant marking a successful neo-phonish authentication.
 */
package com.yandex.passport.internal.analytics;

public enum NeoPhonishAuthEvent implements EventName {
    successNeoPhonishAuth;
}
