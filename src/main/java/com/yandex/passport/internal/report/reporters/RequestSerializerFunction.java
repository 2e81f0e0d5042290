/*
 * A singleton function that encodes a CompleteStatusRequest.Result as a JSON string with the
 * shared BackendJson instance. It looks up the serializer in that instance's serializers module on
 * every call, so whatever that module registers for Result is applied.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.network.backend.BackendJson;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import o9.c1_2;

public final class RequestSerializerFunction extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final RequestSerializerFunction INSTANCE = new RequestSerializerFunction();

    public RequestSerializerFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CompleteStatusRequest.Result result = (CompleteStatusRequest.Result) obj;
        ii.l_2.f("$this$$receiver", result);
        kotlinx.serialization.json.Json json = BackendJson.json;
        return json.encodeToString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), CompleteStatusRequest.Result.class), result);
    }
}
