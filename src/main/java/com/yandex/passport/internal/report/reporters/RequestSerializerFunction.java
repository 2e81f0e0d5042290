package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.network.backend.BackendJson;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import o9.c1_2;

/**
 * Serializes a CompleteStatusRequest.Result to a JSON string using the shared backend Json
 * instance and a serializer looked up by class.
 */
public final class RequestSerializerFunction extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final RequestSerializerFunction INSTANCE = new RequestSerializerFunction();

    public RequestSerializerFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CompleteStatusRequest.Result result = (CompleteStatusRequest.Result) obj;
        ii.l_2.f("$this$$receiver", result);
        yi.a_2 json = BackendJson.json;
        return json.c(c1_2.D(json.b, ii.z_2.b(CompleteStatusRequest.Result.class)), result);
    }
}
