/*
 * A shared no-argument function that does nothing and returns Unit. INSTANCE can stand in wherever
 * an empty action is required.
 */
package app.splash2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoopAction extends Lambda implements Function0 {
    public static final NoopAction INSTANCE = new NoopAction();

    public NoopAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
