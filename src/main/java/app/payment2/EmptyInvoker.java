/*
 * No-op Function0 that returns Unit. The shared INSTANCE is used where a completion callback is
 * required but nothing should happen.
 */
package app.payment2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EmptyInvoker extends Lambda implements Function0 {
    public static final EmptyInvoker INSTANCE = new EmptyInvoker();

    public EmptyInvoker() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
