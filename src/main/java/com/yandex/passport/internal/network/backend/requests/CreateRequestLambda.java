package com.yandex.passport.internal.network.backend.requests;

import kotlin.jvm.functions.Function0;

/**
 * Gives the JSON body of a request at the moment the request is built.
 */
public interface CreateRequestLambda extends Function0<String> {
}
