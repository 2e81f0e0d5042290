/*
 * A JSON deserializer for ApiResponse that chooses the variant by whether the element carries an
 * "error" entry.
 */
package com.yandex.passport.common.network;

import ii.l_2;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;

import o9.l0_2;

import kotlinx.serialization.json.JsonContentPolymorphicSerializer;

public final class ErrorAwareResponseSerializer<T, E> extends JsonContentPolymorphicSerializer {
    public final KSerializer<T> dataSerializer;
    public final KSerializer<E> errorSerializer;

    public ErrorAwareResponseSerializer(KSerializer<T> kSerializer, KSerializer<E> kSerializer2) {
        super(Reflection.getOrCreateKotlinClass(ApiResponse.class));
        this.dataSerializer = kSerializer;
        this.errorSerializer = kSerializer2;
    }

    @Override
    public final KSerializer selectDeserializer(JsonElement jsonElement) {
        l_2.f("element", jsonElement);
        // With no "error" entry, the payload is decoded as Ok with dataSerializer. Otherwise it is
        // decoded as Error with errorSerializer. For example, {"error":"x"} yields
        // ApiResponse.Error.
        return l0_2.n(jsonElement).get("error") == null ? new OkSerializer(this.dataSerializer) : new ErrorSerializer(this.errorSerializer);
    }
}
