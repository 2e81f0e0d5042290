// Stands for kotlinx.serialization.internal.NullableSerializer, the serializer of kotlinx.serialization.builtins.getNullable.
package serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class NullableWrapperSerializer<T> implements KSerializer<T> {
    private final KSerializer<T> serializer;

    public NullableWrapperSerializer(KSerializer<T> serializer) {
        this.serializer = BuiltinSerializersKt.getNullable(serializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public T deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }
}
