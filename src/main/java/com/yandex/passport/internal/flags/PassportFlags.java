/*
 * Holds a standalone boolean flag, keyed by its snake_case name, with false as its second
 * argument.
 */
package com.yandex.passport.internal.flags;

public final class PassportFlags {
    /** Subscribes to pushes in a coroutine even where the registration service could be used. */
    public static final BooleanFlag PUSH_SUBSCRIPTION_WITHOUT_SERVICE = new BooleanFlag("push_subscription_without_service", false);
}
