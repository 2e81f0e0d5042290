/*
 * Declares a call that builds web parameters from a request, plus a suspending load of a single
 * Value.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.common.value.Value;

import kotlin.coroutines.Continuation;

public interface WebParamsProvider {
    Object getWebParams(WebParamsRequest request);

    Object loadValue(Continuation<? super Value> continuation);
}
