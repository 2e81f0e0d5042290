/*
 * Chooses the ApiResponse variant from the JSON "status" field. "ok" and "success" decode as Ok
 * with dataSerializer, and "error" decodes as Error with errorSerializer. Any other status, or no
 * status at all, throws. Every failure is rethrown as is through sneakyThrow, so checked
 * exceptions escape this undeclared override unwrapped.
 */
package com.yandex.passport.common.network;

import ii.l_2;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;

import o9.l0_2;

import kotlinx.serialization.json.JsonContentPolymorphicSerializer;

public final class StatusAwareResponseSerializer<T, E> extends JsonContentPolymorphicSerializer {
    public final KSerializer<T> dataSerializer;
    public final KSerializer<E> errorSerializer;

    public StatusAwareResponseSerializer(KSerializer<T> kSerializer, KSerializer<E> kSerializer2) {
        super(Reflection.getOrCreateKotlinClass(ApiResponse.class));
        l_2.f("dataSerializer", kSerializer);
        l_2.f("errorDataSerializer", kSerializer2);
        this.dataSerializer = kSerializer;
        this.errorSerializer = kSerializer2;
    }

    @Override
    public final KSerializer selectDeserializer(JsonElement jsonElement) {
        try {
            String str;
            l_2.f("element", jsonElement);
            JsonElement jsonElement2 = (JsonElement) l0_2.n(jsonElement).get("status");
            if (jsonElement2 != null) {
                // A missing "status" entry leaves str null, which skips the switch and reaches the
                // throw.
                str = l0_2.o(jsonElement2).getContent();
            } else {
                str = null;
            }
            if (str != null) {
                // The switch narrows by hash and each case confirms with equals. A different
                // string that shares one of these hashes breaks out and ends at the throw.
                switch (str.hashCode()) {
                    case -1867169789:
                        if (str.equals("success")) {
                            return new OkSerializer(this.dataSerializer);
                        }
                        break;
                    case 3548:
                        if (str.equals("ok")) {
                            return new OkSerializer(this.dataSerializer);
                        }
                        break;
                    case 96784904:
                        if (str.equals("error")) {
                            return new ErrorSerializer(this.errorSerializer);
                        }
                        break;
                }
            }
            throw new Exception("Unknown Module: key 'type' not found or does not matches any module type");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        // The cast to the type parameter is unchecked under erasure, so the original throwable is
        // thrown and the method never actually returns.
        throw (X) thrown;
    }
}
