// Stands for kotlinx.serialization.internal.LinkedHashMapSerializer, the map serializer of kotlinx.serialization.builtins.MapSerializer.
package serializers;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LinkedMapSerializer<K, V> implements KSerializer<Map<K, V>> {
    private final KSerializer<Map<K, V>> serializer;

    public LinkedMapSerializer(KSerializer<K> keySerializer, KSerializer<V> valueSerializer) {
        this.serializer = BuiltinSerializersKt.MapSerializer(keySerializer, valueSerializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Map<K, V> value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public Map<K, V> deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }
}
