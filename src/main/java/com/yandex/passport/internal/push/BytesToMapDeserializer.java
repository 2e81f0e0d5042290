/*
 * Decodes a UTF-8 byte array as JSON into a map of string keys to long values, using the shared
 * backend serializer; MapSerializer produces bytes in the form this reads back.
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

public final class BytesToMapDeserializer extends Lambda implements Function1 {
    public static final BytesToMapDeserializer INSTANCE = new BytesToMapDeserializer();

    public BytesToMapDeserializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        byte[] bytes = (byte[]) value;
        JsonFormat json = BackendSerialization.json;
        String text = new String(bytes, Charsets.UTF_8);
        SerializersModule serializersModule = json.serializersModule;
        // The serializer is looked up in the format's serializers module by the reflected type
        // Map<String, Long>, so the decoded value must be a JSON object of integer numbers.
        return (Map) json.decodeFromString(SerializersKt.serializer(serializersModule,
                Reflection.typeOf(Map.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)),
                        KTypeProjection.Companion.invariant(Reflection.typeOf(long.class)))), text);
    }
}
