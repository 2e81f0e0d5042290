/*
 * Contract for running one kind of MethodCall: perform receives the typed call and returns an
 * untyped Object as its result.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.MethodCall;

/**
 * Performs one kind of method call in the account process; the result is a kotlin.Result.
 */
public interface MethodPerformer<T, V extends MethodCall<T>> {
    Object perform(V v);
}
