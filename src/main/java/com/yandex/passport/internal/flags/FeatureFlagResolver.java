/*
 * Resolves flags from a persisted map of flag key to nullable string, held by a
 * PersistableMapProperty. The property is built with a matching encoder and decoder that turn the
 * map into UTF-8 JSON bytes and back. resolve only reads the map. It looks up the flag's key and
 * hands any non-null text to the flag's own parse.
 */
package com.yandex.passport.internal.flags;

import com.yandex.passport.internal.network.backend.BackendJson;
import com.yandex.passport.internal.util.storage.PersistableMap;
import com.yandex.passport.internal.util.storage.PersistableMapProperty;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.TypeReference;
import kotlin.jvm.internal.Intrinsics;
import runtime.ReflectionSupport;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.SerializersKt;
import kotlin.text.Charsets;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FeatureFlagResolver implements FlagRepository.FlagResolver {
    public static final KProperty<Object>[] delegatedProperties;
    public final PersistableMapProperty featureFlagValuesStorage;

    static {
        // Builds the one-element KProperty array describing the "featureFlagValues" delegated
        // property. resolve passes delegatedProperties[0] to the storage's getValue.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(FeatureFlagResolver.class, "featureFlagValues",
                "getFeatureFlagValues()Lcom/yandex/passport/internal/util/storage/PersistableMap;", 0);
        ReflectionSupport.factory.getClass();
        properties[0] = reference;
        delegatedProperties = properties;
    }

    /** Reads the stored flag values from bytes holding a JSON Map<String, String?>. */
    public static final class FeatureFlagValuesDecoder extends Lambda implements Function1 {
        public static final FeatureFlagValuesDecoder INSTANCE = new FeatureFlagValuesDecoder();

        public FeatureFlagValuesDecoder() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            byte[] bArr = (byte[]) obj;
            Intrinsics.checkNotNullParameter(bArr, "bytes");
            Json backendJson = BackendJson.json;
            String str = new String(bArr, Charsets.UTF_8);
            SerializersModule module = backendJson.getSerializersModule();
            kotlin.reflect.KTypeProjection keyProjection = kotlin.reflect.KTypeProjection.Companion.invariant(ReflectionSupport.typeOf(String.class));
            ClassReference valueClass = ReflectionSupport.kotlinClass(String.class);
            List arguments = Collections.emptyList();
            ReflectionSupport.factory.getClass();
            // The serializer is built for Map<String, String?>. The third TypeReference argument
            // marks the value type as nullable, so JSON null values decode as Java nulls rather
            // than failing.
            return (Map) backendJson.decodeFromString(SerializersKt.serializer(module, ReflectionSupport.parameterizedTypeOf(Map.class,
                    keyProjection, kotlin.reflect.KTypeProjection.Companion.invariant(new TypeReference(valueClass, arguments, true)))), str);
        }
    }

    /** Writes the flag values as JSON Map<String, String?> bytes. */
    public static final class FeatureFlagValuesEncoder extends Lambda implements Function1 {
        public static final FeatureFlagValuesEncoder INSTANCE = new FeatureFlagValuesEncoder();

        public FeatureFlagValuesEncoder() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Map map = (Map) obj;
            Intrinsics.checkNotNullParameter(map, "map");
            Json backendJson = BackendJson.json;
            SerializersModule module = backendJson.getSerializersModule();
            kotlin.reflect.KTypeProjection keyProjection = kotlin.reflect.KTypeProjection.Companion.invariant(ReflectionSupport.typeOf(String.class));
            ClassReference valueClass = ReflectionSupport.kotlinClass(String.class);
            List arguments = Collections.emptyList();
            ReflectionSupport.factory.getClass();
            // Uses the same Map<String, String?> serializer and the same UTF-8 charset as the
            // decoder, so bytes written here decode back to an equal map.
            byte[] bytes = backendJson.encodeToString(SerializersKt.serializer(module, ReflectionSupport.parameterizedTypeOf(Map.class,
                    keyProjection, kotlin.reflect.KTypeProjection.Companion.invariant(new TypeReference(valueClass, arguments, true)))), map)
                    .getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            return bytes;
        }
    }

    public FeatureFlagResolver() {
        // The encoder and decoder must stay symmetric. Bytes written by one are read back only by
        // the other.
        this.featureFlagValuesStorage = new PersistableMapProperty(FeatureFlagValuesEncoder.INSTANCE, FeatureFlagValuesDecoder.INSTANCE);
    }

    @Override
    public <T> T resolve(Flag<T> flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        // Yields null both when the key is absent and when it is stored with a null value. Either
        // case means this resolver has no answer.
        String str = (String) ((PersistableMap) this.featureFlagValuesStorage.getValue(this, delegatedProperties[0])).get(flag.key);
        if (str != null) {
            // parse can return the flag's default on bad text. For example, a BooleanFlag stored
            // as "yes" returns its non-null default here, which ends FlagRepository's search at
            // this resolver.
            return flag.parse(str);
        }
        return null;
    }
}
