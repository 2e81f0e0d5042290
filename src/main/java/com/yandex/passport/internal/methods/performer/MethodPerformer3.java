/*
 * Contract for a performer that executes one method call of type V and returns an untyped result.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.MethodCall;

public interface MethodPerformer3<T, V extends MethodCall<T>> extends MethodPerformer<T, V> {
    Object perform(V v);
}
