/*
 * Lets a plain two-argument function act as a method performer. It holds the dependencies and the
 * function, and perform passes both along. perform never lets an exception escape; it returns a
 * failure value instead.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;

/**
 * Adapts a legacy two-argument action to MethodPerformer by binding it to one
 * ProviderDependencies.
 */
public final class LegacyActionPerformer<T, V extends MethodCall<T>> implements MethodPerformer<T, V> {

    public final ProviderDependencies internalProviderHelper;

    public final Function2<ProviderDependencies, V, T> action;

    public LegacyActionPerformer(ProviderDependencies internalProviderHelper, Function2<? super ProviderDependencies, ? super V, ? extends T> action) {
        Intrinsics.f("internalProviderHelper", internalProviderHelper);
        Intrinsics.f("action", action);
        this.internalProviderHelper = internalProviderHelper;
        // The wildcard-typed function is cast to exact types without any runtime check, so
        // correctness depends on each action being paired with its matching call type, as the
        // dispatch in PerformMethodAction does.
        this.action = (Function2<ProviderDependencies, V, T>) (Function2) action;
    }

    @Override
    public final Object perform(V method) {
        Intrinsics.f("method", method);
        try {
            return this.action.invoke(this.internalProviderHelper, method);
        } catch (Throwable e) {
            // Any throwable from the action is caught and returned as a Kotlin failure value
            // instead of being thrown, including checked ones rethrown unchecked, so callers read
            // errors from the result.
            return ResultKt.createFailure(e);
        }
    }
}
