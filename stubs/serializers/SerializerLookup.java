// Stands for kotlinx.serialization.SerializersKt.serializer(module, type): the serializer of a Java or Kotlin type, found in a module.
package serializers;

import java.lang.reflect.Type;

import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

public final class SerializerLookup {
    private SerializerLookup() {
    }

    public static KSerializer<Object> serializer(SerializersModule module, Type type) {
        return SerializersKt.serializer(module, type);
    }

    public static KSerializer<Object> serializer(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }
}
