package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.provider.InternalProviderHelper;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;

/**
 * Adapts a legacy two-argument action to MethodPerformer by binding it to one
 * InternalProviderHelper.
 */
public final class LegacyActionPerformer<T, V extends Method<T>> implements MethodPerformer<T, V> {

    public final InternalProviderHelper internalProviderHelper;

    public final Function2<InternalProviderHelper, V, T> action;

    public LegacyActionPerformer(InternalProviderHelper internalProviderHelper, Function2<? super InternalProviderHelper, ? super V, ? extends T> action) {
        Intrinsics.f("internalProviderHelper", internalProviderHelper);
        Intrinsics.f("action", action);
        this.internalProviderHelper = internalProviderHelper;
        this.action = (Function2<InternalProviderHelper, V, T>) (Function2) action;
    }

    @Override
    public final Object perform(V method) {
        Intrinsics.f("method", method);
        // Any Throwable from the action, checked ones included, is returned as a failed Result
        // instead of thrown. Callers must inspect the returned value for failure.
        try {
            return this.action.invoke(this.internalProviderHelper, method);
        } catch (Throwable e) {
            return ResultKt.createFailure(e);
        }
    }
}
