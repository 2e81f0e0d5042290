/*
 * Accepts any non-null method call and returns Unit without doing any work. EMPTY is a shared
 * instance, since the class holds no state.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.MethodCall;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyPerformer<T, V extends MethodCall<T>> implements MethodPerformer3 {
    public static final EmptyPerformer EMPTY = new EmptyPerformer<>();

    @Override
    public final Object perform(MethodCall methodCall) {
        Intrinsics.checkNotNullParameter(methodCall, "it");
        return Unit.INSTANCE;
    }
}
