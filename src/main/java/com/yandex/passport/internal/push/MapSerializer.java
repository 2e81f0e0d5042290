/*
 * Encodes a map of string keys to long values as JSON with the shared backend serializer and
 * returns the text as UTF-8 bytes, the form that BytesToMapDeserializer decodes. One shared
 * INSTANCE is enough because the function keeps no state.
 */
package com.yandex.passport.internal.push;

import java.util.Map;

import com.yandex.passport.internal.network.backend.BackendSerialization;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.text.Charsets;
import json.JsonFormat;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

public final class MapSerializer extends Lambda implements Function1 {
    public static final MapSerializer INSTANCE = new MapSerializer();

    public MapSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Map map = (Map) value;
        JsonFormat json = BackendSerialization.json;
        SerializersModule serializersModule = json.serializersModule;
        // The serializer is resolved by the reflected type Map<String, Long>, the same type the
        // decoder uses, so both sides agree on the shape.
        byte[] bytes = json.encodeToString(SerializersKt.serializer(serializersModule,
                Reflection.typeOf(Map.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)),
                        KTypeProjection.Companion.invariant(Reflection.typeOf(long.class)))), map)
                .getBytes(Charsets.UTF_8);
        return bytes;
    }
}
