// Stands for kotlinx.serialization.json.Json: d is Json.Default, b its serializersModule, b() decodeFromString, c() encodeToString.
package yi;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

public final class a_2 {
    public static final a_2 d = new a_2(Json.Default);

    public final SerializersModule b;
    private final Json json;

    public a_2(Json json) {
        this.json = json;
        this.b = json.getSerializersModule();
    }

    public <T> T b(DeserializationStrategy<? extends T> deserializer, String string) {
        return json.decodeFromString(deserializer, string);
    }

    public <T> String c(SerializationStrategy<? super T> serializer, T value) {
        return json.encodeToString(serializer, value);
    }
}
