/*
 * Wraps one status string and converts it to and from kotlinx.serialization formats through a
 * nested singleton serializer. The descriptor has a single required element, status, at index 0,
 * read and written with a nullable string serializer, so the key must be present while its value
 * may be null. deserialize records whether the key was seen in a one-bit mask, and the constructor
 * refuses to build an object when that bit is clear. serialize always writes status. equals and
 * hashCode compare and hash only that one field.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import com.yandex.passport.api.EmptySerializers;
import ii.Intrinsics;

@Serializable
public final class ReadyData {
    /**
     * Shared holder whose serializer() returns the single ReadyDataSerializer.
     */
    public static final ReadyDataCompanion Companion = new ReadyDataCompanion();
    /**
     * Null after decoding only when the input gave the key an explicit null.
     */
    public final String status;

    public static final class ReadyDataSerializer implements GeneratedSerializer {

        public static final ReadyData.ReadyDataSerializer INSTANCE;

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            ReadyDataSerializer obj = new ReadyDataSerializer();
            INSTANCE = obj;
            // One element, matching the single addElement call, where false marks status as
            // required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.passport.sloth.command.data.ReadyData", obj, 1);
            pluginGeneratedSerialDescriptor.addElement("status", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The nullable wrapper at index 0 lets the status key carry null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.f("decoder", decoder);
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            compositeDecoder.decodeSequentially();
            boolean reading = true;
            String status = null;
            int seenFields = 0;
            while (reading) {
                // Keys come back as descriptor indices; -1 ends the loop and any index but 0
                // throws.
                int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // If status appears twice, the later value wins.
                    status = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, status);
                    seenFields |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            // Input without a status key leaves seenFields at 0, and the constructor rejects it.
            return new ReadyData(seenFields, status);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            ReadyData readyData = (ReadyData) obj;
            Intrinsics.f("encoder", encoder);
            Intrinsics.f("value", readyData);
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            ReadyDataCompanion readyDataCompanion = ReadyData.Companion;
            Intrinsics.f("output", compositeEncoder);
            Intrinsics.f("serialDesc", pluginGeneratedSerialDescriptor);
            // Always written, null included, so decoding the output sets bit 0.
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, readyData.status);
            compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // No type parameters, so the array is empty.
            return EmptySerializers.EMPTY_ARRAY;
        }
    }

    public static final class ReadyDataCompanion {
        public final KSerializer<ReadyData> serializer() {
            return ReadyDataSerializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyData)) {
            return false;
        }
        // Only status takes part in equality.
        return Intrinsics.areEqual(this.status, ((ReadyData) obj).status);
    }

    @Override
    public final int hashCode() {
        String status = this.status;
        // A null status hashes to 0.
        return status == null ? 0 : status.hashCode();
    }

    @Override
    public final String toString() {
        return com.facebook.f_2.b(new StringBuilder("ReadyData(status="), this.status, ')');
    }

    /**
     * Receives the presence mask from deserialize, where bit 0 means status was read.
     */
    public ReadyData(int seenFields, String status) {
        // The status field is required
        if (1 == (seenFields & 1)) {
            this.status = status;
        } else {
            // If the helper does not throw, throw null raises a NullPointerException instead, so
            // no object exists without the key.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, ReadyDataSerializer.descriptor);
            throw null;
        }
    }
}
