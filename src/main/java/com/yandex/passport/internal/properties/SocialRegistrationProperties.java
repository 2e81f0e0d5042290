/*
 * Immutable value holding the four flags a, b, c and d plus a message, each stored as the
 * constructor receives it, behind the public api interface of the same name. LoginProperties keeps
 * one by reference and does not write it into a parcel.
 */
package com.yandex.passport.internal.properties;

/**
 * Options of registering through a social network that the host hands in with the login
 * properties: four switches and an optional message, in the order the host passes them.
 */
public final class SocialRegistrationProperties implements com.yandex.passport.api.SocialRegistrationProperties {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final boolean d;
    public final String message;

    public SocialRegistrationProperties(boolean a, boolean b, boolean c, boolean d, String message) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.message = message;
    }
}
