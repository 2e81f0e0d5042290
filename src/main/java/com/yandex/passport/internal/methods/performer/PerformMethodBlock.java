/*
 * Deferred performer call: holds a performer and a call until it is invoked, then passes the call
 * to perform and wraps whatever comes back in a uh.k_2.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.MethodCall;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs one performer on one call and boxes what it returns, a value or a failure, as a result.
 */
public final class PerformMethodBlock extends Lambda<Object> implements Function0<Object> {
    /**
     * Raw types let any performer be paired with any call, so a mismatch fails only inside
     * perform.
     */
    public final MethodPerformer performer;
    public final MethodCall method;

    public PerformMethodBlock(MethodPerformer performer, MethodCall method) {
        super(0);
        this.performer = performer;
        this.method = method;
    }

    @Override
    public final Object invoke() {
        return new uh.k_2<>(performer.perform(method));
    }
}
