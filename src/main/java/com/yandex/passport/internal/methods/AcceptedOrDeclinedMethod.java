/*
 * Singleton StringParam bound to the "accepted-or-declined" key, shared through INSTANCE.
 */
package com.yandex.passport.internal.methods;

public final class AcceptedOrDeclinedMethod extends StringParam {

    public static final AcceptedOrDeclinedMethod INSTANCE = new AcceptedOrDeclinedMethod();

    public AcceptedOrDeclinedMethod() {
        super("accepted-or-declined");
    }
}
