/*
 * Single EventName constant marking a successful neo-phonish registration.
 */
package com.yandex.passport.internal.analytics;

public enum NeoPhonishRegEvent implements EventName {
    successNeoPhonishReg;
}
