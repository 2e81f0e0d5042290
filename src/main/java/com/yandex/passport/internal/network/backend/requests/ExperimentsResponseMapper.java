/*
 * Function that ExperimentsResponseTransformer passes to mapSuccess; it wraps a decoded Result
 * together with the server time string into an ExperimentsResponse.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.response.ExperimentsResponse;

public final class ExperimentsResponseMapper extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    /**
     * Server time in whole seconds as text, or null when the response had no usable Date header.
     */
    public final String date;

    public ExperimentsResponseMapper(String date) {
        // super(1) declares an arity of one, matching Function1.
        super(1);
        this.date = date;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Result; anything else fails the cast with ClassCastException.
        ExperimentsRequest.Result result = (ExperimentsRequest.Result) obj;
        ii.l_2.f("result", result);
        return new ExperimentsResponse(result, date);
    }
}
