// Stands for kotlinx.serialization.json.Json: DEFAULT is Json.Default, configuration its settings; coding hands on to the real Json.
package json;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

public class JsonFormat implements StringFormat {
    public static final JsonFormat DEFAULT = new JsonFormat(Json.Default);

    public final Json json;
    public final JsonSettings configuration;
    public final SerializersModule serializersModule;

    public JsonFormat(Json json) {
        this.json = json;
        this.configuration = new JsonSettings(json.getConfiguration());
        this.serializersModule = json.getSerializersModule();
    }

    @Override
    public SerializersModule getSerializersModule() {
        return serializersModule;
    }

    @Override
    public <T> String encodeToString(SerializationStrategy<? super T> serializer, T value) {
        return json.encodeToString(serializer, value);
    }

    @Override
    public <T> T decodeFromString(DeserializationStrategy<? extends T> deserializer, String string) {
        return json.decodeFromString(deserializer, string);
    }
}
