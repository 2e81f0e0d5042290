/*
 * Lists the phone confirmation methods the backend accepts; BY_SMS is the only one, and requests
 * send value rather than the constant's name.
 */
package com.yandex.passport.internal.entities;

/**
 * How the backend confirms a phone number; {@link #value} is the confirm_method form field.
 */
public enum ConfirmMethod {
    BY_SMS("by_sms");

    public final String value;

    ConfirmMethod(String value) {
        this.value = value;
    }
}
